/*
 * Holds a flat table of public static int ids that other code reads by field name; there is no
 * lookup logic, so a caller names a field and gets its current value. Each name is "res" followed
 * by eight hex digits, and the decimal value equals that hex number: for res7f0d0000 the value is
 * 0x7f0d0000, which is 2130706432 + 851968 = 2131558400, and every name shows its field as a small
 * offset above that base. The fields are not final, so callers read them at run time instead of
 * having the numbers inlined, and any assignment to one is seen by every reader. The class cannot
 * be instantiated or subclassed, so the static fields are the only way in.
 */
package app.resources2;

/**
 * Resource ids; each field is named after the hex value it holds.
 */
public final class ResourceIds2 {

    /**
     * The private, empty constructor together with the final class means no instance or subclass
     * can exist; all access goes through the static fields, for example ResourceIds2.res7f0d001a,
     * and the constructor carries no state to set up.
     */
    private ResourceIds2() {
    }

    /**
     * Worked example of the naming rule: the suffix 001a is hex for 26, so the value is the base
     * 2131558400 plus 26, giving 2131558426. Because the field is static but not final, it is not
     * a compile-time constant, so it cannot appear as a switch case label or an annotation element
     * value.
     */
    public static int res7f0d001a = 2131558426;
    /**
     * The declaration order is not sorted by value. This field is 0x71 (113) above the base, and
     * the line before it is 0x1a (26) above it, so neighbouring lines differ by 87 rather than by
     * one. Code must name the exact field it needs and must not step from one line's value to the
     * next.
     */
    public static int res7f0d0071 = 2131558513;
    public static int res7f0d00bf = 2131558591;
    public static int res7f0d00f3 = 2131558643;
    public static int res7f0d0136 = 2131558710;
    public static int res7f0d016a = 2131558762;
    public static int res7f0d019e = 2131558814;
    public static int res7f0d01dd = 2131558877;
    public static int res7f0d0218 = 2131558936;
    public static int res7f0d02bf = 2131559103;
    public static int res7f0d0320 = 2131559200;
    /**
     * Example with a three-digit offset: 0x383 is 3*256 + 8*16 + 3 = 899, and 2131558400 + 899 =
     * 2131559299. When checking a field, convert the last four hex digits of its name and add them
     * to the base; any mismatch means the name and the value no longer agree.
     */
    public static int res7f0d0383 = 2131559299;
    public static int res7f0d03d3 = 2131559379;
    /**
     * Holds 2131558427, one more than res7f0d001a above, because 0x1b is 27. Values that differ by
     * one are spread across separate runs of the list, so finding a field by value means searching
     * the whole class, not reading down a short stretch.
     */
    public static int res7f0d001b = 2131558427;
    public static int res7f0d0072 = 2131558514;
    public static int res7f0d00c0 = 2131558592;
    public static int res7f0d00f4 = 2131558644;
    public static int res7f0d0137 = 2131558711;
    public static int res7f0d016b = 2131558763;
    public static int res7f0d019f = 2131558815;
    public static int res7f0d01de = 2131558878;
    public static int res7f0d0219 = 2131558937;
    public static int res7f0d02c0 = 2131559104;
    public static int res7f0d0321 = 2131559201;
    public static int res7f0d0384 = 2131559300;
    public static int res7f0d03d4 = 2131559380;
    public static int res7f0d001c = 2131558428;
    public static int res7f0d0073 = 2131558515;
    public static int res7f0d00c1 = 2131558593;
    public static int res7f0d00f5 = 2131558645;
    public static int res7f0d0138 = 2131558712;
    public static int res7f0d016c = 2131558764;
    public static int res7f0d01a0 = 2131558816;
    public static int res7f0d01df = 2131558879;
    public static int res7f0d021a = 2131558938;
    public static int res7f0d02c1 = 2131559105;
    public static int res7f0d0322 = 2131559202;
    public static int res7f0d0385 = 2131559301;
    public static int res7f0d03d6 = 2131559382;
    public static int res7f0d001d = 2131558429;
    public static int res7f0d0074 = 2131558516;
    public static int res7f0d00c2 = 2131558594;
    public static int res7f0d00f6 = 2131558646;
    public static int res7f0d0139 = 2131558713;
    public static int res7f0d016d = 2131558765;
    public static int res7f0d01a1 = 2131558817;
    public static int res7f0d01e0 = 2131558880;
    /**
     * The offset 0x287 is 2*256 + 8*16 + 7 = 647, so the value is 2131559047. The offsets in this
     * list do not form one unbroken range, so a number that lies between two declared values need
     * not belong to any field here.
     */
    public static int res7f0d0287 = 2131559047;
    public static int res7f0d02c2 = 2131559106;
    public static int res7f0d0323 = 2131559203;
    public static int res7f0d0387 = 2131559303;
    public static int res7f0d03d7 = 2131559383;
    public static int res7f0d001e = 2131558430;
    public static int res7f0d0075 = 2131558517;
    public static int res7f0d00c3 = 2131558595;
    public static int res7f0d00f7 = 2131558647;
    public static int res7f0d013a = 2131558714;
    public static int res7f0d016e = 2131558766;
    public static int res7f0d01a2 = 2131558818;
    public static int res7f0d01e1 = 2131558881;
    public static int res7f0d0288 = 2131559048;
    public static int res7f0d02c3 = 2131559107;
    public static int res7f0d0324 = 2131559204;
    public static int res7f0d0388 = 2131559304;
    public static int res7f0d03d8 = 2131559384;
    public static int res7f0d001f = 2131558431;
    public static int res7f0d0076 = 2131558518;
    public static int res7f0d00c4 = 2131558596;
    public static int res7f0d00f8 = 2131558648;
    public static int res7f0d013b = 2131558715;
    public static int res7f0d016f = 2131558767;
    public static int res7f0d01a3 = 2131558819;
    public static int res7f0d01e2 = 2131558882;
    public static int res7f0d0289 = 2131559049;
    public static int res7f0d02c4 = 2131559108;
    public static int res7f0d0325 = 2131559205;
    public static int res7f0d0389 = 2131559305;
    public static int res7f0d03d9 = 2131559385;
    public static int res7f0d0020 = 2131558432;
    public static int res7f0d0077 = 2131558519;
    public static int res7f0d00c5 = 2131558597;
    public static int res7f0d00f9 = 2131558649;
    public static int res7f0d013c = 2131558716;
    public static int res7f0d0170 = 2131558768;
    public static int res7f0d01a4 = 2131558820;
    public static int res7f0d01e3 = 2131558883;
    public static int res7f0d028a = 2131559050;
    public static int res7f0d02c5 = 2131559109;
    public static int res7f0d0326 = 2131559206;
    public static int res7f0d038a = 2131559306;
    public static int res7f0d03da = 2131559386;
    public static int res7f0d0021 = 2131558433;
    public static int res7f0d0078 = 2131558520;
    public static int res7f0d00c6 = 2131558598;
    public static int res7f0d00fa = 2131558650;
    public static int res7f0d013d = 2131558717;
    public static int res7f0d0171 = 2131558769;
    public static int res7f0d01a5 = 2131558821;
    public static int res7f0d01e4 = 2131558884;
    public static int res7f0d028b = 2131559051;
    public static int res7f0d02c6 = 2131559110;
    public static int res7f0d0327 = 2131559207;
    public static int res7f0d038b = 2131559307;
    public static int res7f0d03db = 2131559387;
    public static int res7f0d0022 = 2131558434;
    public static int res7f0d0079 = 2131558521;
    public static int res7f0d00c7 = 2131558599;
    public static int res7f0d00fb = 2131558651;
    public static int res7f0d013e = 2131558718;
    public static int res7f0d0172 = 2131558770;
    public static int res7f0d01a6 = 2131558822;
    public static int res7f0d01e5 = 2131558885;
    public static int res7f0d028c = 2131559052;
    public static int res7f0d02c7 = 2131559111;
    public static int res7f0d0328 = 2131559208;
    public static int res7f0d038c = 2131559308;
    public static int res7f0d03dc = 2131559388;
    public static int res7f0d0023 = 2131558435;
    public static int res7f0d007a = 2131558522;
    public static int res7f0d00c8 = 2131558600;
    public static int res7f0d00fc = 2131558652;
    public static int res7f0d013f = 2131558719;
    public static int res7f0d0173 = 2131558771;
    public static int res7f0d01a7 = 2131558823;
    public static int res7f0d01e6 = 2131558886;
    public static int res7f0d028d = 2131559053;
    public static int res7f0d02c8 = 2131559112;
    public static int res7f0d0329 = 2131559209;
    /**
     * Here 0x39d is 768 + 144 + 13 = 925, giving 2131559325. The language keeps field names
     * unique, so declaring a second field with this name would not compile, but nothing stops two
     * differently named fields from holding the same number.
     */
    public static int res7f0d039d = 2131559325;
    public static int res7f0d03dd = 2131559389;
    public static int res7f0d0024 = 2131558436;
    public static int res7f0d007b = 2131558523;
    public static int res7f0d00c9 = 2131558601;
    public static int res7f0d00fd = 2131558653;
    public static int res7f0d0140 = 2131558720;
    public static int res7f0d0174 = 2131558772;
    public static int res7f0d01a8 = 2131558824;
    public static int res7f0d01e7 = 2131558887;
    public static int res7f0d028e = 2131559054;
    public static int res7f0d02c9 = 2131559113;
    public static int res7f0d034a = 2131559242;
    public static int res7f0d039e = 2131559326;
    public static int res7f0d03de = 2131559390;
    public static int res7f0d0025 = 2131558437;
    public static int res7f0d007c = 2131558524;
    public static int res7f0d00ca = 2131558602;
    public static int res7f0d00fe = 2131558654;
    public static int res7f0d0141 = 2131558721;
    public static int res7f0d0175 = 2131558773;
    public static int res7f0d01a9 = 2131558825;
    public static int res7f0d01e8 = 2131558888;
    public static int res7f0d028f = 2131559055;
    public static int res7f0d02ca = 2131559114;
    public static int res7f0d034b = 2131559243;
    public static int res7f0d039f = 2131559327;
    public static int res7f0d03df = 2131559391;
    public static int res7f0d0026 = 2131558438;
    public static int res7f0d007d = 2131558525;
    public static int res7f0d00cb = 2131558603;
    /**
     * 0x10e is 256 + 14 = 270, so the stored value is 2131558670. The value is written in decimal,
     * so whoever edits it has to redo the hex-to-decimal conversion; a hex literal such as
     * 0x7f0d010e would give the same int and would make the match with the name plain.
     */
    public static int res7f0d010e = 2131558670;
    public static int res7f0d0142 = 2131558722;
    public static int res7f0d0176 = 2131558774;
    public static int res7f0d01aa = 2131558826;
    public static int res7f0d01e9 = 2131558889;
    public static int res7f0d0290 = 2131559056;
    public static int res7f0d02cb = 2131559115;
    public static int res7f0d034c = 2131559244;
    public static int res7f0d03a0 = 2131559328;
    public static int res7f0d03e0 = 2131559392;
    public static int res7f0d0027 = 2131558439;
    public static int res7f0d0092 = 2131558546;
    public static int res7f0d00cc = 2131558604;
    public static int res7f0d010f = 2131558671;
    public static int res7f0d0143 = 2131558723;
    public static int res7f0d0177 = 2131558775;
    public static int res7f0d01ab = 2131558827;
    public static int res7f0d01ea = 2131558890;
    public static int res7f0d0291 = 2131559057;
    public static int res7f0d02cc = 2131559116;
    public static int res7f0d034d = 2131559245;
    public static int res7f0d03a1 = 2131559329;
    public static int res7f0d03e1 = 2131559393;
    public static int res7f0d0028 = 2131558440;
    public static int res7f0d0095 = 2131558549;
    public static int res7f0d00cd = 2131558605;
    public static int res7f0d0110 = 2131558672;
    public static int res7f0d0144 = 2131558724;
    public static int res7f0d0178 = 2131558776;
    public static int res7f0d01ac = 2131558828;
    public static int res7f0d01eb = 2131558891;
    public static int res7f0d0293 = 2131559059;
    public static int res7f0d02cd = 2131559117;
    public static int res7f0d034e = 2131559246;
    public static int res7f0d03a2 = 2131559330;
    public static int res7f0d03e2 = 2131559394;
    /**
     * 0x45 is 69, so this holds 2131558469. Each initializer is a literal that depends on no other
     * field, so although static fields are set in textual order when the class is initialized,
     * moving lines around cannot change any value.
     */
    public static int res7f0d0045 = 2131558469;
    public static int res7f0d0096 = 2131558550;
    public static int res7f0d00ce = 2131558606;
    public static int res7f0d0111 = 2131558673;
    public static int res7f0d0145 = 2131558725;
    public static int res7f0d0179 = 2131558777;
    public static int res7f0d01ad = 2131558829;
    public static int res7f0d01ec = 2131558892;
    public static int res7f0d0294 = 2131559060;
    public static int res7f0d02ce = 2131559118;
    public static int res7f0d034f = 2131559247;
    public static int res7f0d03a3 = 2131559331;
    public static int res7f0d03e3 = 2131559395;
    public static int res7f0d0046 = 2131558470;
    public static int res7f0d0097 = 2131558551;
    public static int res7f0d00cf = 2131558607;
    public static int res7f0d0112 = 2131558674;
    public static int res7f0d0146 = 2131558726;
    public static int res7f0d017a = 2131558778;
    public static int res7f0d01ae = 2131558830;
    public static int res7f0d01ed = 2131558893;
    public static int res7f0d0295 = 2131559061;
    public static int res7f0d02cf = 2131559119;
    public static int res7f0d0350 = 2131559248;
    public static int res7f0d03a4 = 2131559332;
    public static int res7f0d03e4 = 2131559396;
    public static int res7f0d0047 = 2131558471;
    public static int res7f0d0098 = 2131558552;
    public static int res7f0d00d0 = 2131558608;
    public static int res7f0d0113 = 2131558675;
    public static int res7f0d0147 = 2131558727;
    public static int res7f0d017b = 2131558779;
    public static int res7f0d01af = 2131558831;
    public static int res7f0d01ee = 2131558894;
    public static int res7f0d0296 = 2131559062;
    public static int res7f0d02d0 = 2131559120;
    public static int res7f0d0351 = 2131559249;
    public static int res7f0d03a5 = 2131559333;
    public static int res7f0d03e5 = 2131559397;
    public static int res7f0d0048 = 2131558472;
    public static int res7f0d0099 = 2131558553;
    public static int res7f0d00d1 = 2131558609;
    public static int res7f0d0114 = 2131558676;
    public static int res7f0d0148 = 2131558728;
    public static int res7f0d017c = 2131558780;
    public static int res7f0d01b0 = 2131558832;
    public static int res7f0d01ef = 2131558895;
    public static int res7f0d0297 = 2131559063;
    public static int res7f0d02d1 = 2131559121;
    public static int res7f0d0352 = 2131559250;
    public static int res7f0d03a6 = 2131559334;
    public static int res7f0d03e6 = 2131559398;
    public static int res7f0d004d = 2131558477;
    public static int res7f0d009a = 2131558554;
    public static int res7f0d00d2 = 2131558610;
    public static int res7f0d0115 = 2131558677;
    public static int res7f0d0149 = 2131558729;
    public static int res7f0d017d = 2131558781;
    public static int res7f0d01b1 = 2131558833;
    public static int res7f0d01f0 = 2131558896;
    public static int res7f0d0298 = 2131559064;
    public static int res7f0d02d2 = 2131559122;
    public static int res7f0d0353 = 2131559251;
    public static int res7f0d03a7 = 2131559335;
    public static int res7f0d03e7 = 2131559399;
    public static int res7f0d004e = 2131558478;
    public static int res7f0d009b = 2131558555;
    public static int res7f0d00d3 = 2131558611;
    public static int res7f0d0116 = 2131558678;
    public static int res7f0d014a = 2131558730;
    public static int res7f0d017e = 2131558782;
    public static int res7f0d01b2 = 2131558834;
    public static int res7f0d01f1 = 2131558897;
    public static int res7f0d029f = 2131559071;
    public static int res7f0d02d3 = 2131559123;
    public static int res7f0d0354 = 2131559252;
    public static int res7f0d03a8 = 2131559336;
    /**
     * This is the highest offset named in the class, 0x3e8 = 1000, so its value 2131559400 is the
     * largest here. The smallest is the base 2131558400, so every field lies between those two
     * numbers. Even the largest is 15924247 below Integer.MAX_VALUE, so it stays positive in a
     * signed int.
     */
    public static int res7f0d03e8 = 2131559400;
    public static int res7f0d004f = 2131558479;
    public static int res7f0d009c = 2131558556;
    public static int res7f0d00d4 = 2131558612;
    public static int res7f0d0117 = 2131558679;
    public static int res7f0d014b = 2131558731;
    public static int res7f0d017f = 2131558783;
    public static int res7f0d01b3 = 2131558835;
    public static int res7f0d01f2 = 2131558898;
    public static int res7f0d02a0 = 2131559072;
    public static int res7f0d02d4 = 2131559124;
    public static int res7f0d0355 = 2131559253;
    /**
     * 0x3a9 is 768 + 160 + 9 = 937, giving 2131559337. Since the field is not final, javac does
     * not copy 2131559337 into the classes that read it; they load it from this class when they
     * run, so changing the number here takes effect in callers without recompiling them.
     */
    public static int res7f0d03a9 = 2131559337;
    public static int res7f0d0050 = 2131558480;
    public static int res7f0d009d = 2131558557;
    public static int res7f0d00d5 = 2131558613;
    public static int res7f0d0118 = 2131558680;
    public static int res7f0d014c = 2131558732;
    public static int res7f0d0180 = 2131558784;
    public static int res7f0d01b4 = 2131558836;
    public static int res7f0d01f3 = 2131558899;
    public static int res7f0d02a1 = 2131559073;
    public static int res7f0d02d5 = 2131559125;
    public static int res7f0d0356 = 2131559254;
    public static int res7f0d03aa = 2131559338;
    public static int res7f0d0054 = 2131558484;
    public static int res7f0d009e = 2131558558;
    public static int res7f0d00d6 = 2131558614;
    public static int res7f0d0119 = 2131558681;
    public static int res7f0d014d = 2131558733;
    public static int res7f0d0181 = 2131558785;
    public static int res7f0d01b5 = 2131558837;
    public static int res7f0d01f4 = 2131558900;
    public static int res7f0d02a2 = 2131559074;
    public static int res7f0d02d6 = 2131559126;
    public static int res7f0d0357 = 2131559255;
    public static int res7f0d03ab = 2131559339;
    public static int res7f0d0055 = 2131558485;
    public static int res7f0d009f = 2131558559;
    public static int res7f0d00d7 = 2131558615;
    public static int res7f0d011a = 2131558682;
    public static int res7f0d014e = 2131558734;
    public static int res7f0d0182 = 2131558786;
    public static int res7f0d01b6 = 2131558838;
    public static int res7f0d01f5 = 2131558901;
    public static int res7f0d02a3 = 2131559075;
    public static int res7f0d02d7 = 2131559127;
    public static int res7f0d0358 = 2131559256;
    public static int res7f0d03ac = 2131559340;
    public static int res7f0d0056 = 2131558486;
    public static int res7f0d00a0 = 2131558560;
    public static int res7f0d00d8 = 2131558616;
    public static int res7f0d011b = 2131558683;
    public static int res7f0d014f = 2131558735;
    public static int res7f0d0183 = 2131558787;
    public static int res7f0d01b7 = 2131558839;
    public static int res7f0d01f6 = 2131558902;
    public static int res7f0d02a4 = 2131559076;
    public static int res7f0d02d8 = 2131559128;
    public static int res7f0d0359 = 2131559257;
    public static int res7f0d03ad = 2131559341;
    /**
     * This field holds the base itself, offset zero: 0x7f0d0000 = 2131558400. Every other value in
     * the class is this number plus the last four hex digits of its own name, so this line is the
     * easiest reference for checking the conversion.
     */
    public static int res7f0d0000 = 2131558400;
    public static int res7f0d0057 = 2131558487;
    public static int res7f0d00a1 = 2131558561;
    public static int res7f0d00d9 = 2131558617;
    public static int res7f0d011c = 2131558684;
    public static int res7f0d0150 = 2131558736;
    public static int res7f0d0184 = 2131558788;
    public static int res7f0d01b8 = 2131558840;
    public static int res7f0d01f7 = 2131558903;
    public static int res7f0d02a5 = 2131559077;
    public static int res7f0d02d9 = 2131559129;
    public static int res7f0d035a = 2131559258;
    public static int res7f0d03ae = 2131559342;
    /**
     * 0x0001 gives 2131558401. Callers that compare ids should compare the int values with ==; two
     * fields with different names but equal numbers, if any were ever added, would compare as
     * equal.
     */
    public static int res7f0d0001 = 2131558401;
    public static int res7f0d0058 = 2131558488;
    public static int res7f0d00a2 = 2131558562;
    public static int res7f0d00da = 2131558618;
    public static int res7f0d011d = 2131558685;
    public static int res7f0d0151 = 2131558737;
    public static int res7f0d0185 = 2131558789;
    public static int res7f0d01b9 = 2131558841;
    public static int res7f0d01f8 = 2131558904;
    public static int res7f0d02a6 = 2131559078;
    public static int res7f0d02da = 2131559130;
    public static int res7f0d035b = 2131559259;
    public static int res7f0d03af = 2131559343;
    public static int res7f0d0002 = 2131558402;
    public static int res7f0d0059 = 2131558489;
    public static int res7f0d00a3 = 2131558563;
    public static int res7f0d00db = 2131558619;
    public static int res7f0d011e = 2131558686;
    public static int res7f0d0152 = 2131558738;
    public static int res7f0d0186 = 2131558790;
    public static int res7f0d01c5 = 2131558853;
    public static int res7f0d01f9 = 2131558905;
    public static int res7f0d02a7 = 2131559079;
    public static int res7f0d02e6 = 2131559142;
    public static int res7f0d035c = 2131559260;
    public static int res7f0d03b0 = 2131559344;
    public static int res7f0d0003 = 2131558403;
    public static int res7f0d005a = 2131558490;
    public static int res7f0d00a4 = 2131558564;
    public static int res7f0d00dc = 2131558620;
    public static int res7f0d011f = 2131558687;
    public static int res7f0d0153 = 2131558739;
    public static int res7f0d0187 = 2131558791;
    public static int res7f0d01c6 = 2131558854;
    public static int res7f0d01fa = 2131558906;
    public static int res7f0d02a8 = 2131559080;
    public static int res7f0d02e7 = 2131559143;
    public static int res7f0d035d = 2131559261;
    public static int res7f0d03b1 = 2131559345;
    public static int res7f0d0004 = 2131558404;
    public static int res7f0d005b = 2131558491;
    public static int res7f0d00a5 = 2131558565;
    public static int res7f0d00dd = 2131558621;
    public static int res7f0d0120 = 2131558688;
    public static int res7f0d0154 = 2131558740;
    public static int res7f0d0188 = 2131558792;
    public static int res7f0d01c7 = 2131558855;
    public static int res7f0d01fb = 2131558907;
    public static int res7f0d02a9 = 2131559081;
    /**
     * 0x30a is 768 + 10 = 778, so the value is 2131559178. Renaming a field breaks every caller
     * that names it, and changing a value without renaming the field breaks the rule stated in the
     * class comment; changing one therefore means changing the other and updating callers
     * together.
     */
    public static int res7f0d030a = 2131559178;
    public static int res7f0d035e = 2131559262;
    public static int res7f0d03b2 = 2131559346;
    public static int res7f0d0005 = 2131558405;
    public static int res7f0d005c = 2131558492;
    public static int res7f0d00a6 = 2131558566;
    public static int res7f0d00de = 2131558622;
    public static int res7f0d0121 = 2131558689;
    public static int res7f0d0155 = 2131558741;
    public static int res7f0d0189 = 2131558793;
    public static int res7f0d01c8 = 2131558856;
    public static int res7f0d01fc = 2131558908;
    public static int res7f0d02aa = 2131559082;
    public static int res7f0d030b = 2131559179;
    public static int res7f0d035f = 2131559263;
    public static int res7f0d03b3 = 2131559347;
    public static int res7f0d0006 = 2131558406;
    public static int res7f0d005d = 2131558493;
    public static int res7f0d00a7 = 2131558567;
    public static int res7f0d00df = 2131558623;
    public static int res7f0d0122 = 2131558690;
    public static int res7f0d0156 = 2131558742;
    public static int res7f0d018a = 2131558794;
    public static int res7f0d01c9 = 2131558857;
    public static int res7f0d01fd = 2131558909;
    public static int res7f0d02ab = 2131559083;
    public static int res7f0d030c = 2131559180;
    public static int res7f0d0360 = 2131559264;
    public static int res7f0d03b4 = 2131559348;
    public static int res7f0d0007 = 2131558407;
    public static int res7f0d005e = 2131558494;
    /**
     * 0xac is 160 + 12 = 172, so the value is 2131558572. Renaming or deleting a field like this
     * shows up as a compile error at each use, because callers refer to fields by name; changing
     * only its number shows up nowhere at compile time.
     */
    public static int res7f0d00ac = 2131558572;
    public static int res7f0d00e0 = 2131558624;
    public static int res7f0d0123 = 2131558691;
    public static int res7f0d0157 = 2131558743;
    public static int res7f0d018b = 2131558795;
    public static int res7f0d01ca = 2131558858;
    public static int res7f0d01fe = 2131558910;
    public static int res7f0d02ac = 2131559084;
    public static int res7f0d030d = 2131559181;
    public static int res7f0d0361 = 2131559265;
    public static int res7f0d03b5 = 2131559349;
    public static int res7f0d0008 = 2131558408;
    public static int res7f0d005f = 2131558495;
    public static int res7f0d00ad = 2131558573;
    public static int res7f0d00e1 = 2131558625;
    public static int res7f0d0124 = 2131558692;
    public static int res7f0d0158 = 2131558744;
    public static int res7f0d018c = 2131558796;
    public static int res7f0d01cb = 2131558859;
    public static int res7f0d01ff = 2131558911;
    public static int res7f0d02ad = 2131559085;
    public static int res7f0d030e = 2131559182;
    public static int res7f0d0362 = 2131559266;
    public static int res7f0d03b6 = 2131559350;
    public static int res7f0d0009 = 2131558409;
    public static int res7f0d0060 = 2131558496;
    public static int res7f0d00ae = 2131558574;
    public static int res7f0d00e2 = 2131558626;
    public static int res7f0d0125 = 2131558693;
    public static int res7f0d0159 = 2131558745;
    public static int res7f0d018d = 2131558797;
    public static int res7f0d01cc = 2131558860;
    public static int res7f0d0200 = 2131558912;
    public static int res7f0d02ae = 2131559086;
    public static int res7f0d030f = 2131559183;
    public static int res7f0d0363 = 2131559267;
    public static int res7f0d03b7 = 2131559351;
    public static int res7f0d000a = 2131558410;
    public static int res7f0d0061 = 2131558497;
    public static int res7f0d00af = 2131558575;
    public static int res7f0d00e3 = 2131558627;
    public static int res7f0d0126 = 2131558694;
    public static int res7f0d015a = 2131558746;
    public static int res7f0d018e = 2131558798;
    public static int res7f0d01cd = 2131558861;
    public static int res7f0d0201 = 2131558913;
    public static int res7f0d02af = 2131559087;
    public static int res7f0d0310 = 2131559184;
    public static int res7f0d0364 = 2131559268;
    public static int res7f0d03b8 = 2131559352;
    public static int res7f0d000b = 2131558411;
    public static int res7f0d0062 = 2131558498;
    public static int res7f0d00b0 = 2131558576;
    public static int res7f0d00e4 = 2131558628;
    public static int res7f0d0127 = 2131558695;
    public static int res7f0d015b = 2131558747;
    public static int res7f0d018f = 2131558799;
    public static int res7f0d01ce = 2131558862;
    public static int res7f0d0202 = 2131558914;
    public static int res7f0d02b0 = 2131559088;
    public static int res7f0d0311 = 2131559185;
    public static int res7f0d0365 = 2131559269;
    public static int res7f0d03b9 = 2131559353;
    /**
     * The offset 0x0c is 12, so this holds 2131558412. Hex digits in the names are lower case, so
     * a search that treats case as significant has to use a lower-case suffix such as 000c to find
     * the field.
     */
    public static int res7f0d000c = 2131558412;
    public static int res7f0d0063 = 2131558499;
    public static int res7f0d00b1 = 2131558577;
    public static int res7f0d00e5 = 2131558629;
    public static int res7f0d0128 = 2131558696;
    public static int res7f0d015c = 2131558748;
    public static int res7f0d0190 = 2131558800;
    public static int res7f0d01cf = 2131558863;
    public static int res7f0d0203 = 2131558915;
    public static int res7f0d02b1 = 2131559089;
    public static int res7f0d0312 = 2131559186;
    public static int res7f0d0366 = 2131559270;
    public static int res7f0d03ba = 2131559354;
    public static int res7f0d000d = 2131558413;
    public static int res7f0d0064 = 2131558500;
    public static int res7f0d00b2 = 2131558578;
    public static int res7f0d00e6 = 2131558630;
    public static int res7f0d0129 = 2131558697;
    public static int res7f0d015d = 2131558749;
    public static int res7f0d0191 = 2131558801;
    public static int res7f0d01d0 = 2131558864;
    public static int res7f0d0204 = 2131558916;
    public static int res7f0d02b2 = 2131559090;
    public static int res7f0d0313 = 2131559187;
    public static int res7f0d0367 = 2131559271;
    public static int res7f0d03bb = 2131559355;
    public static int res7f0d000e = 2131558414;
    public static int res7f0d0065 = 2131558501;
    public static int res7f0d00b3 = 2131558579;
    public static int res7f0d00e7 = 2131558631;
    public static int res7f0d012a = 2131558698;
    public static int res7f0d015e = 2131558750;
    public static int res7f0d0192 = 2131558802;
    public static int res7f0d01d1 = 2131558865;
    public static int res7f0d0205 = 2131558917;
    public static int res7f0d02b3 = 2131559091;
    public static int res7f0d0314 = 2131559188;
    public static int res7f0d0368 = 2131559272;
    public static int res7f0d03bc = 2131559356;
    public static int res7f0d000f = 2131558415;
    public static int res7f0d0066 = 2131558502;
    public static int res7f0d00b4 = 2131558580;
    public static int res7f0d00e8 = 2131558632;
    public static int res7f0d012b = 2131558699;
    public static int res7f0d015f = 2131558751;
    public static int res7f0d0193 = 2131558803;
    public static int res7f0d01d2 = 2131558866;
    public static int res7f0d0206 = 2131558918;
    public static int res7f0d02b4 = 2131559092;
    public static int res7f0d0315 = 2131559189;
    public static int res7f0d0369 = 2131559273;
    /**
     * 0x3bd is 768 + 176 + 13 = 957, and 2131558400 + 957 = 2131559357. Because every field is
     * public and not final, any class in the program may assign a new value, and every later
     * reader sees that value; nothing here puts it back.
     */
    public static int res7f0d03bd = 2131559357;
    public static int res7f0d0010 = 2131558416;
    public static int res7f0d0067 = 2131558503;
    public static int res7f0d00b5 = 2131558581;
    public static int res7f0d00e9 = 2131558633;
    public static int res7f0d012c = 2131558700;
    public static int res7f0d0160 = 2131558752;
    public static int res7f0d0194 = 2131558804;
    public static int res7f0d01d3 = 2131558867;
    public static int res7f0d0207 = 2131558919;
    public static int res7f0d02b5 = 2131559093;
    public static int res7f0d0316 = 2131559190;
    public static int res7f0d036a = 2131559274;
    public static int res7f0d03be = 2131559358;
    public static int res7f0d0011 = 2131558417;
    public static int res7f0d0068 = 2131558504;
    public static int res7f0d00b6 = 2131558582;
    public static int res7f0d00ea = 2131558634;
    public static int res7f0d012d = 2131558701;
    public static int res7f0d0161 = 2131558753;
    public static int res7f0d0195 = 2131558805;
    public static int res7f0d01d4 = 2131558868;
    public static int res7f0d0208 = 2131558920;
    public static int res7f0d02b6 = 2131559094;
    public static int res7f0d0317 = 2131559191;
    public static int res7f0d036b = 2131559275;
    public static int res7f0d03bf = 2131559359;
    public static int res7f0d0012 = 2131558418;
    public static int res7f0d0069 = 2131558505;
    public static int res7f0d00b7 = 2131558583;
    public static int res7f0d00eb = 2131558635;
    public static int res7f0d012e = 2131558702;
    public static int res7f0d0162 = 2131558754;
    public static int res7f0d0196 = 2131558806;
    public static int res7f0d01d5 = 2131558869;
    public static int res7f0d0209 = 2131558921;
    public static int res7f0d02b7 = 2131559095;
    public static int res7f0d0318 = 2131559192;
    public static int res7f0d036c = 2131559276;
    public static int res7f0d03c0 = 2131559360;
    public static int res7f0d0013 = 2131558419;
    public static int res7f0d006a = 2131558506;
    public static int res7f0d00b8 = 2131558584;
    public static int res7f0d00ec = 2131558636;
    public static int res7f0d012f = 2131558703;
    public static int res7f0d0163 = 2131558755;
    public static int res7f0d0197 = 2131558807;
    public static int res7f0d01d6 = 2131558870;
    public static int res7f0d020a = 2131558922;
    public static int res7f0d02b8 = 2131559096;
    public static int res7f0d0319 = 2131559193;
    public static int res7f0d036d = 2131559277;
    /**
     * 0x3c4 is 768 + 192 + 4 = 964, giving 2131559364. An assignment to a shared static int made
     * in one thread is not guaranteed to be visible to other threads without some synchronization,
     * since the field is not volatile.
     */
    public static int res7f0d03c4 = 2131559364;
    public static int res7f0d0014 = 2131558420;
    public static int res7f0d006b = 2131558507;
    public static int res7f0d00b9 = 2131558585;
    public static int res7f0d00ed = 2131558637;
    public static int res7f0d0130 = 2131558704;
    public static int res7f0d0164 = 2131558756;
    public static int res7f0d0198 = 2131558808;
    public static int res7f0d01d7 = 2131558871;
    public static int res7f0d020b = 2131558923;
    public static int res7f0d02b9 = 2131559097;
    public static int res7f0d031a = 2131559194;
    public static int res7f0d036e = 2131559278;
    public static int res7f0d03c5 = 2131559365;
    public static int res7f0d0015 = 2131558421;
    public static int res7f0d006c = 2131558508;
    public static int res7f0d00ba = 2131558586;
    public static int res7f0d00ee = 2131558638;
    public static int res7f0d0131 = 2131558705;
    public static int res7f0d0165 = 2131558757;
    public static int res7f0d0199 = 2131558809;
    public static int res7f0d01d8 = 2131558872;
    public static int res7f0d020c = 2131558924;
    public static int res7f0d02ba = 2131559098;
    public static int res7f0d031b = 2131559195;
    public static int res7f0d036f = 2131559279;
    public static int res7f0d03c6 = 2131559366;
    public static int res7f0d0016 = 2131558422;
    public static int res7f0d006d = 2131558509;
    public static int res7f0d00bb = 2131558587;
    public static int res7f0d00ef = 2131558639;
    public static int res7f0d0132 = 2131558706;
    public static int res7f0d0166 = 2131558758;
    public static int res7f0d019a = 2131558810;
    public static int res7f0d01d9 = 2131558873;
    public static int res7f0d020d = 2131558925;
    public static int res7f0d02bb = 2131559099;
    public static int res7f0d031c = 2131559196;
    /**
     * 0x37f is 768 + 112 + 15 = 895, so the value is 2131559295. When adding a field, take the
     * last four hex digits of the new name, convert them, and add 2131558400; for example, a
     * suffix of 0029 (41) gives 2131558441.
     */
    public static int res7f0d037f = 2131559295;
    public static int res7f0d03c7 = 2131559367;
    public static int res7f0d0017 = 2131558423;
    public static int res7f0d006e = 2131558510;
    public static int res7f0d00bc = 2131558588;
    public static int res7f0d00f0 = 2131558640;
    public static int res7f0d0133 = 2131558707;
    public static int res7f0d0167 = 2131558759;
    public static int res7f0d019b = 2131558811;
    public static int res7f0d01da = 2131558874;
    public static int res7f0d020e = 2131558926;
    public static int res7f0d02bc = 2131559100;
    public static int res7f0d031d = 2131559197;
    public static int res7f0d0380 = 2131559296;
    public static int res7f0d03cc = 2131559372;
    public static int res7f0d0018 = 2131558424;
    public static int res7f0d006f = 2131558511;
    public static int res7f0d00bd = 2131558589;
    public static int res7f0d00f1 = 2131558641;
    public static int res7f0d0134 = 2131558708;
    public static int res7f0d0168 = 2131558760;
    public static int res7f0d019c = 2131558812;
    public static int res7f0d01db = 2131558875;
    /**
     * 0x216 is 512 + 16 + 6 = 534, so this holds 2131558934. Reading any field triggers class
     * initialization the first time, which runs all the initializers in this class; since each one
     * only stores a literal, that step has no other side effects.
     */
    public static int res7f0d0216 = 2131558934;
    public static int res7f0d02bd = 2131559101;
    public static int res7f0d031e = 2131559198;
    public static int res7f0d0381 = 2131559297;
    public static int res7f0d03d1 = 2131559377;
    public static int res7f0d0019 = 2131558425;
    public static int res7f0d0070 = 2131558512;
    public static int res7f0d00be = 2131558590;
    public static int res7f0d00f2 = 2131558642;
    public static int res7f0d0135 = 2131558709;
    public static int res7f0d0169 = 2131558761;
    public static int res7f0d019d = 2131558813;
    public static int res7f0d01dc = 2131558876;
    public static int res7f0d0217 = 2131558935;
    public static int res7f0d02be = 2131559102;
    public static int res7f0d031f = 2131559199;
    public static int res7f0d0382 = 2131559298;
    /**
     * The last field, at 0x3d2 = 978, holds 2131559378. New fields can go anywhere in the body
     * because nothing depends on their order. Putting them at the end, and keeping the name equal
     * to the hex of the value, keeps the pattern used by every line above.
     */
    public static int res7f0d03d2 = 2131559378;

}
