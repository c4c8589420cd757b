package app.resources2;

/**
 * A second table of public, non-final int ids. Like the drawable table, its entries can be
 * reassigned at runtime and cannot serve as switch case labels. All its values lie above the
 * drawable range, so no id here equals one in DrawableIds.
 */
public final class ViewIds2 {
	/**
	 * view_a through view_d are consecutive, from 2131296259 to 2131296262.
	 */
	public static int view_a = 2131296259;
	public static int view_b = 2131296260;
	public static int view_c = 2131296261;
	public static int view_d = 2131296262;

	/**
	 * The sequence skips 2131296263, so view_e is view_d + 2, not view_d + 1. Read the field
	 * directly rather than stepping from view_d.
	 */
	public static int view_e = 2131296264;

	/**
	 * Blocks instantiation, so the table is reachable only through its static fields.
	 */
	private ViewIds2() {
	}
}
