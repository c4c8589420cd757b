package app.menu;

import android.view.SubMenu;

// Submenu with group divider support.
public interface SubMenuExtension extends MenuExtension, SubMenu {

    /**
     * Abstract again here, so every implementer must supply its own divider handling.
     */
    @Override
    void setGroupDividerEnabled(boolean enabled);
}
