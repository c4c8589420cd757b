/*
 * Holds integer ids as public static int fields of a final class with no outside instances, read
 * statically as ResourceIdsC.res plus hex digits. Each name is res plus the eight hex digits of
 * the value, and every value starts with 0x7f0a, whose base is 2131361792. For example,
 * res7f0a004c is 0x004c = 76 above that base, giving 2131361868. The fields are not final, so they
 * are not compile-time constants, can be reassigned, and cannot serve as switch case labels.
 */
package app.resources;

// Resource ids, each field named by its hex value.
public final class ResourceIdsC {
    
    /**
     * The values 0x7f0a004c through 0x7f0a0052 are consecutive. After that, the low 16 bits are
     * spread out with uneven gaps.
     */
    public static int res7f0a004c=2131361868;
    public static int res7f0a004d=2131361869;
    public static int res7f0a004e=2131361870;
    public static int res7f0a004f=2131361871;
    public static int res7f0a0050=2131361872;
    public static int res7f0a0051=2131361873;
    public static int res7f0a0052=2131361874;
    public static int res7f0a0057=2131361879;
    public static int res7f0a005a=2131361882;
    public static int res7f0a005b=2131361883;
    public static int res7f0a005c=2131361884;
    public static int res7f0a005d=2131361885;
    public static int res7f0a005e=2131361886;
    public static int res7f0a0067=2131361895;
    public static int res7f0a006e=2131361902;
    public static int res7f0a00dd=2131362013;
    public static int res7f0a01bc=2131362236;
    public static int res7f0a020e=2131362318;
    public static int res7f0a020f=2131362319;
    public static int res7f0a0268=2131362408;
    public static int res7f0a0269=2131362409;
    public static int res7f0a0288=2131362440;
    public static int res7f0a0289=2131362441;
    public static int res7f0a02a4=2131362468;
    public static int res7f0a02a5=2131362469;
    public static int res7f0a030b=2131362571;
    public static int res7f0a0382=2131362690;
    public static int res7f0a0387=2131362695;
    public static int res7f0a041f=2131362847;
    public static int res7f0a0449=2131362889;
    public static int res7f0a04c9=2131363017;
    public static int res7f0a04dc=2131363036;
    public static int res7f0a05ee=2131363310;
    public static int res7f0a05f0=2131363312;
    public static int res7f0a069c=2131363484;
    public static int res7f0a06f4=2131363572;
    public static int res7f0a0730=2131363632;
    public static int res7f0a0731=2131363633;
    public static int res7f0a074a=2131363658;
    public static int res7f0a074d=2131363661;
    public static int res7f0a077c=2131363708;
    public static int res7f0a0834=2131363892;
    public static int res7f0a0835=2131363893;
    public static int res7f0a085a=2131363930;
    /**
     * 0x906 is 2310, giving 2131361792 + 2310 = 2131364102. The fields near here sit within a few
     * steps of each other.
     */
    public static int res7f0a0906=2131364102;
    public static int res7f0a0908=2131364104;
    public static int res7f0a0909=2131364105;
    public static int res7f0a090a=2131364106;
    public static int res7f0a090f=2131364111;
    public static int res7f0a0910=2131364112;
    public static int res7f0a0911=2131364113;
    public static int res7f0a0914=2131364116;
    public static int res7f0a0915=2131364117;
    public static int res7f0a0919=2131364121;
    public static int res7f0a091e=2131364126;
    public static int res7f0a091f=2131364127;
    public static int res7f0a0920=2131364128;
    public static int res7f0a092d=2131364141;
    public static int res7f0a0938=2131364152;
    public static int res7f0a0966=2131364198;
    public static int res7f0a09b6=2131364278;
    public static int res7f0a09c1=2131364289;
    public static int res7f0a09c8=2131364296;
    public static int res7f0a09c9=2131364297;
    public static int res7f0a09ca=2131364298;
    public static int res7f0a09fd=2131364349;
    public static int res7f0a09fe=2131364350;
    public static int res7f0a0a1e=2131364382;
    public static int res7f0a0a55=2131364437;
    public static int res7f0a0a56=2131364438;
    public static int res7f0a0a8f=2131364495;
    public static int res7f0a0a90=2131364496;
    public static int res7f0a0a97=2131364503;
    public static int res7f0a0aa8=2131364520;
    public static int res7f0a0afe=2131364606;
    public static int res7f0a0b04=2131364612;
    public static int res7f0a0b08=2131364616;
    /**
     * This is the largest value in the class: 0xb73 is 2931, so 2131361792 + 2931 = 2131364723.
     */
    public static int res7f0a0b73=2131364723;

    /**
     * The private constructor stops instances being made from outside, so the fields are used only
     * through the class name.
     */
    private ResourceIdsC(){}

}
