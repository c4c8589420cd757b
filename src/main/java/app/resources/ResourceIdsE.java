/*
 * Holds integer ids as public static int fields, not final, in a final class that cannot be
 * instantiated from outside. Each name is res plus the eight hex digits of its value, and all
 * values fall in the 0x7f13 block, whose base is 2131951616. For example, res7f13012b is 0x12b =
 * 299 above the base, giving 2131951915.
 */
package app.resources;

// Resource ids, each field named by its hex value.
public final class ResourceIdsE {
    
    public static int res7f13012b=2131951915;
    public static int res7f13012c=2131951916;
    public static int res7f13012d=2131951917;
    public static int res7f13012e=2131951918;
    public static int res7f13012f=2131951919;
    public static int res7f130130=2131951920;
    public static int res7f130131=2131951921;
    public static int res7f130132=2131951922;
    public static int res7f130133=2131951923;
    public static int res7f130134=2131951924;
    public static int res7f130135=2131951925;
    public static int res7f130136=2131951926;
    public static int res7f130137=2131951927;
    public static int res7f130138=2131951928;
    public static int res7f130139=2131951929;
    public static int res7f13013a=2131951930;
    public static int res7f13013b=2131951931;
    public static int res7f13013c=2131951932;
    public static int res7f13013d=2131951933;
    public static int res7f13013e=2131951934;
    public static int res7f13013f=2131951935;
    public static int res7f130140=2131951936;
    public static int res7f130141=2131951937;
    public static int res7f130142=2131951938;
    public static int res7f130143=2131951939;
    public static int res7f130144=2131951940;
    public static int res7f130145=2131951941;
    /**
     * 0xebe is 3774, so 2131951616 + 3774 = 2131955390, far past the consecutive run from 0x12b to
     * 0x145 above.
     */
    public static int res7f130ebe=2131955390;
    
    private ResourceIdsE(){}

}
