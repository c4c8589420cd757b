/*
 * Holds a fixed set of integer ids as public static fields of a final class that cannot be
 * instantiated, so callers read them as ResourceIdsB.res followed by the hex digits. Each field's
 * name is res plus the eight hex digits of its own value: res7f080036 holds 0x7f080036, which is
 * 2130706432 + 524288 + 54 = 2131230774. Every value here starts with 0x7f08, whose base is
 * 2131230720, so the fields differ only in their low 16 bits.
 */
package app.resources;

// Resource ids, each field named by its hex value.
public final class ResourceIdsB {
    
    /**
     * This field is not final, so it is not a compile-time constant. Each read fetches the current
     * value at run time, any code can reassign it, and it cannot be used as a switch case label.
     * The same holds for every field in this class.
     */
    public static int res7f080036=2131230774;
    public static int res7f080037=2131230775;
    public static int res7f080038=2131230776;
    public static int res7f080039=2131230777;
    public static int res7f08003a=2131230778;
    public static int res7f08003b=2131230779;
    public static int res7f08003c=2131230780;
    public static int res7f08003d=2131230781;
    public static int res7f08003e=2131230782;
    public static int res7f08003f=2131230783;
    public static int res7f080040=2131230784;
    public static int res7f080041=2131230785;
    public static int res7f080042=2131230786;
    public static int res7f080043=2131230787;
    public static int res7f080044=2131230788;
    public static int res7f080045=2131230789;
    public static int res7f080046=2131230790;
    public static int res7f080047=2131230791;
    public static int res7f080048=2131230792;
    public static int res7f080049=2131230793;
    public static int res7f08004a=2131230794;
    public static int res7f08004b=2131230795;
    public static int res7f08004c=2131230796;
    public static int res7f08004d=2131230797;
    public static int res7f08004e=2131230798;
    public static int res7f08004f=2131230799;
    public static int res7f080050=2131230800;
    public static int res7f080051=2131230801;
    public static int res7f080052=2131230802;
    public static int res7f080053=2131230803;
    public static int res7f080054=2131230804;
    public static int res7f080055=2131230805;
    public static int res7f080056=2131230806;
    public static int res7f080057=2131230807;
    public static int res7f080058=2131230808;
    public static int res7f080059=2131230809;
    public static int res7f08005a=2131230810;
    public static int res7f08005b=2131230811;
    public static int res7f08005c=2131230812;
    public static int res7f08005d=2131230813;
    public static int res7f08005e=2131230814;
    public static int res7f08005f=2131230815;
    public static int res7f080060=2131230816;
    public static int res7f080061=2131230817;
    public static int res7f080062=2131230818;
    public static int res7f080063=2131230819;
    public static int res7f080064=2131230820;
    public static int res7f080065=2131230821;
    public static int res7f080066=2131230822;
    public static int res7f080067=2131230823;
    public static int res7f080068=2131230824;
    public static int res7f080069=2131230825;
    public static int res7f08006a=2131230826;
    public static int res7f08006b=2131230827;
    public static int res7f08006c=2131230828;
    public static int res7f08006d=2131230829;
    public static int res7f08006e=2131230830;
    public static int res7f08006f=2131230831;
    public static int res7f080070=2131230832;
    public static int res7f080071=2131230833;
    public static int res7f080072=2131230834;
    public static int res7f080073=2131230835;
    public static int res7f080074=2131230836;
    public static int res7f080075=2131230837;
    public static int res7f080076=2131230838;
    public static int res7f080077=2131230839;
    public static int res7f080078=2131230840;
    public static int res7f080079=2131230841;
    public static int res7f08007a=2131230842;
    public static int res7f08007b=2131230843;
    public static int res7f08007c=2131230844;
    public static int res7f08007d=2131230845;
    public static int res7f08007e=2131230846;
    public static int res7f08007f=2131230847;
    public static int res7f080080=2131230848;
    public static int res7f080081=2131230849;
    public static int res7f080082=2131230850;
    public static int res7f080083=2131230851;
    /**
     * The values jump here from 0x7f080083 to 0x7f0801d7. Within each run, consecutive fields rise
     * by one: 0x1d7 is 471, so 2131230720 + 471 = 2131231191.
     */
    public static int res7f0801d7=2131231191;
    public static int res7f0801d8=2131231192;
    public static int res7f0801d9=2131231193;
    public static int res7f0801da=2131231194;
    public static int res7f0801db=2131231195;
    public static int res7f0801dc=2131231196;
    public static int res7f0801dd=2131231197;
    public static int res7f0801de=2131231198;
    
    /**
     * 0x542 is 1346, so 2131230720 + 1346 = 2131232066. The next field skips to 0x545, three
     * higher.
     */
    public static int res7f080542=2131232066;
    public static int res7f080545=2131232069;
    public static int res7f080546=2131232070;
    
    /**
     * The constructor is private, so no code outside the class can create an instance. With the
     * class also final, the fields are reached only statically.
     */
    private ResourceIdsB(){}
    
}
