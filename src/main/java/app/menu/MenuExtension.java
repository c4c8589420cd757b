package app.menu;

import android.view.Menu;

// Menu with group divider support and the masks used for its item ids and shortcuts.
public interface MenuExtension extends Menu {

    // Lower 16 bits of an id.
    int LOWER_HALF_MASK = 65535;
    int LOWER_HALF_SHIFT = 0;

    // Upper 16 bits of an id.
    int UPPER_HALF_MASK = -65536;
    /**
     * Use >>> after masking: this mask is negative, so >> sign-extends when bit 31 is set.
     */
    int UPPER_HALF_SHIFT = 16;

    // Meta key modifiers accepted for shortcuts.
    int META_MODIFIERS_MASK = 69647;

    // Extra menu flag next to the Menu.FLAG_* values.
    int EXTRA_MENU_FLAG = 4;

    @Override
    void setGroupDividerEnabled(boolean enabled);
}
