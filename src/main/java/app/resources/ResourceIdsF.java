/*
 * Holds integer ids as public static int fields in a final class whose private constructor blocks
 * outside instantiation. Each name is res plus the eight hex digits of its value, and all values
 * fall in the 0x7f14 block, whose base, 2132017152, is itself the first field. In several places
 * the declaration order does not follow value order. Each field is set from its own literal,
 * though, so moving a line changes no value. The fields are not final: they are read at run time,
 * can be reassigned, and cannot be switch case labels.
 */
package app.resources;

// Resource ids, each field named by its hex value.
public final class ResourceIdsF {

    /**
     * res7f140000 is the block base itself: 0x7f000000 (2130706432) plus 0x140000 (1310720) gives
     * 2132017152. Every other field adds its low 16 bits to this number.
     */
    public static int res7f140000=2132017152;
    public static int res7f140001=2132017153;
    public static int res7f140002=2132017154;
    public static int res7f140003=2132017155;
    public static int res7f140004=2132017156;
    /**
     * The run jumps from 0x0004 to 0x0037, which is 55, giving 2132017152 + 55 = 2132017207.
     */
    public static int res7f140037=2132017207;
    public static int res7f140038=2132017208;
    public static int res7f140039=2132017209;
    public static int res7f14003a=2132017210;
    public static int res7f14003b=2132017211;
    /**
     * This field is declared before res7f14003d, although its value is one higher: 0x3e = 62 gives
     * 2132017214. The order of these lines has no effect on the values.
     */
    public static int res7f14003e=2132017214;
    public static int res7f14003d=2132017213;
    /**
     * The values resume at 0x42 = 66, giving 2132017218, and from here they rise by one per line
     * up to 0x6e.
     */
    public static int res7f140042=2132017218;
    public static int res7f140043=2132017219;
    public static int res7f140044=2132017220;
    public static int res7f140045=2132017221;
    public static int res7f140046=2132017222;
    public static int res7f140047=2132017223;
    public static int res7f140048=2132017224;
    public static int res7f140049=2132017225;
    public static int res7f14004a=2132017226;
    public static int res7f14004b=2132017227;
    public static int res7f14004c=2132017228;
    public static int res7f14004d=2132017229;
    public static int res7f14004e=2132017230;
    public static int res7f14004f=2132017231;
    public static int res7f140050=2132017232;
    public static int res7f140051=2132017233;
    public static int res7f140052=2132017234;
    public static int res7f140053=2132017235;
    public static int res7f140054=2132017236;
    public static int res7f140055=2132017237;
    public static int res7f140056=2132017238;
    public static int res7f140057=2132017239;
    public static int res7f140058=2132017240;
    public static int res7f140059=2132017241;
    public static int res7f14005a=2132017242;
    public static int res7f14005b=2132017243;
    public static int res7f14005c=2132017244;
    public static int res7f14005d=2132017245;
    public static int res7f14005e=2132017246;
    public static int res7f14005f=2132017247;
    public static int res7f140060=2132017248;
    public static int res7f140061=2132017249;
    public static int res7f140062=2132017250;
    public static int res7f140063=2132017251;
    public static int res7f140064=2132017252;
    public static int res7f140065=2132017253;
    public static int res7f140066=2132017254;
    public static int res7f140067=2132017255;
    public static int res7f140068=2132017256;
    public static int res7f140069=2132017257;
    public static int res7f14006a=2132017258;
    public static int res7f14006b=2132017259;
    public static int res7f14006c=2132017260;
    public static int res7f14006d=2132017261;
    public static int res7f14006e=2132017262;
    /**
     * 0x74 = 116 gives 2132017268. Three consecutive values follow before the block that is listed
     * out of order.
     */
    public static int res7f140074=2132017268;
    public static int res7f140075=2132017269;
    public static int res7f140076=2132017270;
    /**
     * These seven fields, 0xa8 to 0xae, sit between 0x76 and 0x77 in declaration order. 0xa8 = 168
     * gives 2132017320.
     */
    public static int res7f1400a8=2132017320;
    public static int res7f1400a9=2132017321;
    public static int res7f1400aa=2132017322;
    public static int res7f1400ab=2132017323;
    public static int res7f1400ac=2132017324;
    public static int res7f1400ad=2132017325;
    public static int res7f1400ae=2132017326;
    /**
     * Value order resumes at 0x77 = 119, giving 2132017271, which comes right after the 0x76
     * declared above the 0xa8 run.
     */
    public static int res7f140077=2132017271;
    public static int res7f140078=2132017272;
    public static int res7f140079=2132017273;
    /**
     * 0x7d is declared ahead of 0x7a to 0x7c, but its value still comes from its own literal: 125
     * above the base, giving 2132017277.
     */
    public static int res7f14007d=2132017277;
    public static int res7f14007a=2132017274;
    public static int res7f14007b=2132017275;
    public static int res7f14007c=2132017276;
    public static int res7f14007e=2132017278;
    public static int res7f14007f=2132017279;
    public static int res7f140080=2132017280;
    /**
     * 0x84 = 132 gives 2132017284, and this field precedes 0x81 to 0x83 in the listing.
     */
    public static int res7f140084=2132017284;
    public static int res7f140081=2132017281;
    public static int res7f140082=2132017282;
    public static int res7f140083=2132017283;
    /**
     * 0xd9 = 217 gives 2132017369. It is declared before the 0xd1 to 0xd4 run that follows it.
     */
    public static int res7f1400d9=2132017369;
    public static int res7f1400d1=2132017361;
    public static int res7f1400d2=2132017362;
    public static int res7f1400d3=2132017363;
    public static int res7f1400d4=2132017364;
    /**
     * 0xdd = 221 gives 2132017373. The fields rise by one up to 0xe0.
     */
    public static int res7f1400dd=2132017373;
    public static int res7f1400de=2132017374;
    public static int res7f1400df=2132017375;
    public static int res7f1400e0=2132017376;
    /**
     * The values resume at 0xe5 = 229, giving 2132017381.
     */
    public static int res7f1400e5=2132017381;
    public static int res7f1400e6=2132017382;
    public static int res7f1400e7=2132017383;
    public static int res7f1400e8=2132017384;
    public static int res7f1400e9=2132017385;
    /**
     * 0xee = 238 gives 2132017390, and this field is listed ahead of 0xea to 0xed.
     */
    public static int res7f1400ee=2132017390;
    public static int res7f1400ea=2132017386;
    public static int res7f1400eb=2132017387;
    public static int res7f1400ec=2132017388;
    public static int res7f1400ed=2132017389;
    /**
     * Ascending order resumes at 0xef, right after the 0xed just above it, and continues to 0xfd.
     */
    public static int res7f1400ef=2132017391;
    public static int res7f1400f0=2132017392;
    public static int res7f1400f1=2132017393;
    public static int res7f1400f2=2132017394;
    public static int res7f1400f3=2132017395;
    public static int res7f1400f4=2132017396;
    public static int res7f1400f5=2132017397;
    public static int res7f1400f6=2132017398;
    public static int res7f1400f7=2132017399;
    public static int res7f1400f8=2132017400;
    public static int res7f1400f9=2132017401;
    public static int res7f1400fa=2132017402;
    public static int res7f1400fb=2132017403;
    public static int res7f1400fc=2132017404;
    public static int res7f1400fd=2132017405;
    /**
     * 0x103 and 0x104 appear before 0xfe to 0x102. 0x103 = 259 gives 2132017411.
     */
    public static int res7f140103=2132017411;
    public static int res7f140104=2132017412;
    public static int res7f1400fe=2132017406;
    public static int res7f1400ff=2132017407;
    public static int res7f140100=2132017408;
    public static int res7f140101=2132017409;
    public static int res7f140102=2132017410;
    /**
     * From 0x105 = 261, giving 2132017413, the values run one apart to 0x12b.
     */
    public static int res7f140105=2132017413;
    public static int res7f140106=2132017414;
    public static int res7f140107=2132017415;
    public static int res7f140108=2132017416;
    public static int res7f140109=2132017417;
    public static int res7f14010a=2132017418;
    public static int res7f14010b=2132017419;
    public static int res7f14010c=2132017420;
    public static int res7f14010d=2132017421;
    public static int res7f14010e=2132017422;
    public static int res7f14010f=2132017423;
    public static int res7f140110=2132017424;
    public static int res7f140111=2132017425;
    public static int res7f140112=2132017426;
    public static int res7f140113=2132017427;
    public static int res7f140114=2132017428;
    public static int res7f140115=2132017429;
    public static int res7f140116=2132017430;
    public static int res7f140117=2132017431;
    public static int res7f140118=2132017432;
    public static int res7f140119=2132017433;
    public static int res7f14011a=2132017434;
    public static int res7f14011b=2132017435;
    public static int res7f14011c=2132017436;
    public static int res7f14011d=2132017437;
    public static int res7f14011e=2132017438;
    public static int res7f14011f=2132017439;
    public static int res7f140120=2132017440;
    public static int res7f140121=2132017441;
    public static int res7f140122=2132017442;
    public static int res7f140123=2132017443;
    public static int res7f140124=2132017444;
    public static int res7f140125=2132017445;
    public static int res7f140126=2132017446;
    public static int res7f140127=2132017447;
    public static int res7f140128=2132017448;
    public static int res7f140129=2132017449;
    public static int res7f14012a=2132017450;
    public static int res7f14012b=2132017451;
    /**
     * The values jump to 0x1ea = 490, giving 2132017642. A second gap follows after 0x1eb, to
     * 0x1f0.
     */
    public static int res7f1401ea=2132017642;
    public static int res7f1401eb=2132017643;
    public static int res7f1401f0=2132017648;
    public static int res7f1401f1=2132017649;
    public static int res7f1401f2=2132017650;
    public static int res7f1401f3=2132017651;
    public static int res7f1401f4=2132017652;
    public static int res7f1401f5=2132017653;
    public static int res7f1401f6=2132017654;
    public static int res7f1401f7=2132017655;
    /**
     * 0x21a = 538 gives 2132017690.
     */
    public static int res7f14021a=2132017690;
    public static int res7f14021b=2132017691;
    public static int res7f14021c=2132017692;
    public static int res7f14021d=2132017693;
    public static int res7f14021e=2132017694;
    public static int res7f14021f=2132017695;
    public static int res7f140220=2132017696;
    public static int res7f140221=2132017697;
    public static int res7f140222=2132017698;
    /**
     * 0x228 = 552 gives 2132017704. It is declared between 0x222 and 0x223, but by value it comes
     * after 0x227.
     */
    public static int res7f140228=2132017704;
    public static int res7f140223=2132017699;
    public static int res7f140224=2132017700;
    public static int res7f140225=2132017701;
    public static int res7f140226=2132017702;
    public static int res7f140227=2132017703;
    public static int res7f140229=2132017705;
    public static int res7f14022a=2132017706;
    /**
     * 0x26e = 622 gives 2132017774. From here the values rise by one per line up to 0x29d.
     */
    public static int res7f14026e=2132017774;
    public static int res7f14026f=2132017775;
    public static int res7f140270=2132017776;
    public static int res7f140271=2132017777;
    public static int res7f140272=2132017778;
    public static int res7f140273=2132017779;
    public static int res7f140274=2132017780;
    public static int res7f140275=2132017781;
    public static int res7f140276=2132017782;
    public static int res7f140277=2132017783;
    public static int res7f140278=2132017784;
    public static int res7f140279=2132017785;
    public static int res7f14027a=2132017786;
    public static int res7f14027b=2132017787;
    public static int res7f14027c=2132017788;
    public static int res7f14027d=2132017789;
    public static int res7f14027e=2132017790;
    public static int res7f14027f=2132017791;
    public static int res7f140280=2132017792;
    public static int res7f140281=2132017793;
    public static int res7f140282=2132017794;
    public static int res7f140283=2132017795;
    public static int res7f140284=2132017796;
    public static int res7f140285=2132017797;
    public static int res7f140286=2132017798;
    public static int res7f140287=2132017799;
    public static int res7f140288=2132017800;
    public static int res7f140289=2132017801;
    public static int res7f14028a=2132017802;
    public static int res7f14028b=2132017803;
    public static int res7f14028c=2132017804;
    public static int res7f14028d=2132017805;
    public static int res7f14028e=2132017806;
    public static int res7f14028f=2132017807;
    public static int res7f140290=2132017808;
    public static int res7f140291=2132017809;
    public static int res7f140292=2132017810;
    public static int res7f140293=2132017811;
    public static int res7f140294=2132017812;
    public static int res7f140295=2132017813;
    public static int res7f140296=2132017814;
    public static int res7f140297=2132017815;
    public static int res7f140298=2132017816;
    public static int res7f140299=2132017817;
    public static int res7f14029a=2132017818;
    public static int res7f14029b=2132017819;
    public static int res7f14029c=2132017820;
    public static int res7f14029d=2132017821;
    /**
     * 0x2f5 = 757 gives 2132017909. Only the three fields 0x2f5 to 0x2f7 come before the 0x36b run
     * is inserted.
     */
    public static int res7f1402f5=2132017909;
    public static int res7f1402f6=2132017910;
    public static int res7f1402f7=2132017911;
    /**
     * These nine fields, 0x36b to 0x373, are listed in the middle of the 0x2f5 to 0x30d values.
     * 0x36b = 875 gives 2132018027.
     */
    public static int res7f14036b=2132018027;
    public static int res7f14036c=2132018028;
    public static int res7f14036d=2132018029;
    public static int res7f14036e=2132018030;
    public static int res7f14036f=2132018031;
    public static int res7f140370=2132018032;
    public static int res7f140371=2132018033;
    public static int res7f140372=2132018034;
    public static int res7f140373=2132018035;
    /**
     * Value order within the 0x2f8 to 0x30d run resumes here: 0x2f8 = 760 gives 2132017912.
     */
    public static int res7f1402f8=2132017912;
    public static int res7f1402f9=2132017913;
    public static int res7f1402fa=2132017914;
    public static int res7f1402fb=2132017915;
    public static int res7f1402fc=2132017916;
    /**
     * 0x2ff is declared before 0x2fd and 0x2fe. Further down, 0x304 comes before 0x302, and 0x30b
     * before 0x309. Each field still holds its own literal.
     */
    public static int res7f1402ff=2132017919;
    public static int res7f1402fd=2132017917;
    public static int res7f1402fe=2132017918;
    public static int res7f140300=2132017920;
    public static int res7f140301=2132017921;
    public static int res7f140304=2132017924;
    public static int res7f140302=2132017922;
    public static int res7f140303=2132017923;
    public static int res7f140305=2132017925;
    public static int res7f140306=2132017926;
    public static int res7f140307=2132017927;
    public static int res7f140308=2132017928;
    public static int res7f14030b=2132017931;
    public static int res7f140309=2132017929;
    public static int res7f14030a=2132017930;
    public static int res7f14030c=2132017932;
    public static int res7f14030d=2132017933;
    /**
     * The values jump to 0x3e1 = 993, giving 2132018145.
     */
    public static int res7f1403e1=2132018145;
    public static int res7f1403e2=2132018146;
    public static int res7f1403e3=2132018147;
    public static int res7f1403e4=2132018148;
    public static int res7f1403e5=2132018149;
    public static int res7f1403e6=2132018150;
    public static int res7f1403e7=2132018151;
    public static int res7f1403e8=2132018152;
    public static int res7f1403e9=2132018153;
    public static int res7f1403ea=2132018154;
    public static int res7f1403eb=2132018155;
    public static int res7f1403ec=2132018156;
    /**
     * 0x3f2 and 0x3f3 come before 0x3ed to 0x3f1 in the listing. 0x3f2 = 1010 gives 2132018162.
     */
    public static int res7f1403f2=2132018162;
    public static int res7f1403f3=2132018163;
    public static int res7f1403ed=2132018157;
    public static int res7f1403ee=2132018158;
    public static int res7f1403ef=2132018159;
    public static int res7f1403f0=2132018160;
    public static int res7f1403f1=2132018161;
    /**
     * From 0x3f4 on, the values rise by one per line through the last field.
     */
    public static int res7f1403f4=2132018164;
    public static int res7f1403f5=2132018165;
    public static int res7f1403f6=2132018166;
    public static int res7f1403f7=2132018167;
    public static int res7f1403f8=2132018168;
    public static int res7f1403f9=2132018169;
    public static int res7f1403fa=2132018170;
    public static int res7f1403fb=2132018171;
    public static int res7f1403fc=2132018172;
    public static int res7f1403fd=2132018173;
    public static int res7f1403fe=2132018174;
    public static int res7f1403ff=2132018175;
    public static int res7f140400=2132018176;
    public static int res7f140401=2132018177;
    public static int res7f140402=2132018178;
    public static int res7f140403=2132018179;
    public static int res7f140404=2132018180;
    public static int res7f140405=2132018181;
    public static int res7f140406=2132018182;
    public static int res7f140407=2132018183;
    public static int res7f140408=2132018184;
    public static int res7f140409=2132018185;
    public static int res7f14040a=2132018186;
    public static int res7f14040b=2132018187;
    public static int res7f14040c=2132018188;
    public static int res7f14040d=2132018189;
    public static int res7f14040e=2132018190;
    public static int res7f14040f=2132018191;
    public static int res7f140410=2132018192;
    public static int res7f140411=2132018193;
    public static int res7f140412=2132018194;
    public static int res7f140413=2132018195;
    public static int res7f140414=2132018196;
    public static int res7f140415=2132018197;
    public static int res7f140416=2132018198;
    public static int res7f140417=2132018199;
    public static int res7f140418=2132018200;
    public static int res7f140419=2132018201;
    public static int res7f14041a=2132018202;
    public static int res7f14041b=2132018203;
    public static int res7f14041c=2132018204;
    public static int res7f14041d=2132018205;
    public static int res7f14041e=2132018206;
    public static int res7f14041f=2132018207;
    public static int res7f140420=2132018208;
    public static int res7f140421=2132018209;
    public static int res7f140422=2132018210;
    public static int res7f140423=2132018211;
    public static int res7f140424=2132018212;
    public static int res7f140425=2132018213;
    public static int res7f140426=2132018214;
    public static int res7f140427=2132018215;
    public static int res7f140428=2132018216;
    /**
     * This is the highest value in the class: 0x429 = 1065, so 2132017152 + 1065 = 2132018217.
     */
    public static int res7f140429=2132018217;
    
    /**
     * The private constructor, the final class and the all-static fields together mean the class
     * is used only through its name.
     */
    private ResourceIdsF(){}

}
