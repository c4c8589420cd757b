package app.resources2;

/**
 * Holds a fixed table of int ids under short generated-style names. Every field is public, static
 * and non-final, so any code in the program can reassign one, and the new value is what every
 * later reader sees. Because the fields are not final, they are not compile-time constants. They
 * cannot be used as case labels in a switch. Other classes read them through this class rather
 * than copying the number in, and the first such read triggers initialization of this class.
 */
public final class DrawableIds {
	/**
	 * Name order and value order do not match. drawable_a (2131230853) is smaller than drawable_A
	 * (2131230925), and the numbered and lettered suffixes fall into separate value bands. Nothing
	 * should assume that sorting by name gives sorted ids.
	 */
	public static int drawable_A = 2131230925;
	public static int drawable_A0 = 2131231070;
	public static int drawable_A1 = 2131231125;
	public static int drawable_A2 = 2131231177;
	public static int drawable_A3 = 2131231350;
	/**
	 * Ids within a letter group are not spaced evenly. A3 to A4 jumps from 2131231350 to
	 * 2131231593. Across groups, A4 is 2131231593 but B4 is 2131231597, so the same suffix in
	 * neighbouring letters does not differ by a fixed step either.
	 */
	public static int drawable_A4 = 2131231593;
	public static int drawable_A5 = 2131231648;
	public static int drawable_A6 = 2131231703;
	public static int drawable_A7 = 2131231762;
	public static int drawable_A8 = 2131231819;

	public static int drawable_A9 = 2131231953;
	public static int drawable_Aa = 2131232005;
	public static int drawable_Ab = 2131232068;

	/**
	 * Plain capital letters mostly run up by one (A 2131230925, B 2131230926, C 2131230927), which
	 * makes adding one look like a way to reach the next entry. It is not, as the gap right after
	 * C shows.
	 */
	public static int drawable_B = 2131230926;
	public static int drawable_B0 = 2131231071;
	public static int drawable_B1 = 2131231126;
	public static int drawable_B2 = 2131231178;
	public static int drawable_B3 = 2131231351;
	public static int drawable_B4 = 2131231597;
	public static int drawable_B5 = 2131231649;
	public static int drawable_B6 = 2131231704;
	public static int drawable_B7 = 2131231763;
	public static int drawable_B8 = 2131231820;
	public static int drawable_B9 = 2131231954;
	public static int drawable_Ba = 2131232006;
	public static int drawable_Bb = 2131232071;

	public static int drawable_C = 2131230927;
	public static int drawable_C0 = 2131231072;
	public static int drawable_C1 = 2131231127;
	public static int drawable_C2 = 2131231179;
	public static int drawable_C3 = 2131231352;
	public static int drawable_C4 = 2131231598;
	public static int drawable_C5 = 2131231650;
	public static int drawable_C6 = 2131231708;
	public static int drawable_C7 = 2131231764;
	public static int drawable_C8 = 2131231821;
	public static int drawable_C9 = 2131231955;
	public static int drawable_Ca = 2131232007;
	public static int drawable_Cb = 2131232072;

	/**
	 * The run breaks here. C is 2131230927 but D is 2131230930, so computing D as C + 1 would give
	 * 2131230928, which is not D's id. Always read the named field instead of deriving one id from
	 * another.
	 */
	public static int drawable_D = 2131230930;
	public static int drawable_D0 = 2131231073;
	public static int drawable_D1 = 2131231128;
	public static int drawable_D2 = 2131231180;
	public static int drawable_D3 = 2131231353;
	public static int drawable_D4 = 2131231599;
	public static int drawable_D5 = 2131231651;
	public static int drawable_D6 = 2131231709;
	public static int drawable_D7 = 2131231765;
	public static int drawable_D8 = 2131231822;
	public static int drawable_D9 = 2131231956;
	public static int drawable_Da = 2131232008;

	public static int drawable_E = 2131230931;
	public static int drawable_E0 = 2131231074;
	public static int drawable_E1 = 2131231129;
	public static int drawable_E2 = 2131231181;
	public static int drawable_E3 = 2131231363;
	public static int drawable_E4 = 2131231600;
	public static int drawable_E5 = 2131231652;
	public static int drawable_E6 = 2131231710;
	public static int drawable_E7 = 2131231766;
	public static int drawable_E8 = 2131231823;
	public static int drawable_E9 = 2131231957;
	public static int drawable_Ea = 2131232009;

	/**
	 * Another break. E is 2131230931 and F is 2131231021, a gap of 90. Any loop that steps by one
	 * from A would leave the capital-letter run long before reaching F.
	 */
	public static int drawable_F = 2131231021;
	public static int drawable_F0 = 2131231075;
	public static int drawable_F1 = 2131231130;
	public static int drawable_F2 = 2131231182;
	public static int drawable_F3 = 2131231364;
	public static int drawable_F4 = 2131231601;
	public static int drawable_F5 = 2131231653;
	public static int drawable_F6 = 2131231711;
	public static int drawable_F7 = 2131231767;
	public static int drawable_F8 = 2131231824;
	public static int drawable_F9 = 2131231958;
	public static int drawable_Fa = 2131232010;

	public static int drawable_G = 2131231022;
	public static int drawable_G0 = 2131231076;
	public static int drawable_G1 = 2131231131;
	public static int drawable_G2 = 2131231183;
	/**
	 * G3 (2131231537) sits far above F3 (2131231364). The digit-suffix columns do not stay in one
	 * contiguous block per digit.
	 */
	public static int drawable_G3 = 2131231537;
	public static int drawable_G4 = 2131231602;
	public static int drawable_G5 = 2131231654;
	public static int drawable_G6 = 2131231712;
	public static int drawable_G7 = 2131231768;
	public static int drawable_G8 = 2131231825;
	public static int drawable_G9 = 2131231959;
	public static int drawable_Ga = 2131232011;

	public static int drawable_H = 2131231023;
	public static int drawable_H0 = 2131231077;
	public static int drawable_H1 = 2131231132;
	public static int drawable_H2 = 2131231184;
	public static int drawable_H3 = 2131231538;
	public static int drawable_H4 = 2131231603;
	public static int drawable_H5 = 2131231655;
	public static int drawable_H6 = 2131231713;
	public static int drawable_H7 = 2131231769;
	public static int drawable_H8 = 2131231826;
	public static int drawable_H9 = 2131231960;
	public static int drawable_Ha = 2131232012;

	public static int drawable_I = 2131231024;
	public static int drawable_I0 = 2131231078;
	public static int drawable_I1 = 2131231133;
	public static int drawable_I2 = 2131231186;
	public static int drawable_I3 = 2131231539;
	public static int drawable_I4 = 2131231604;
	public static int drawable_I5 = 2131231656;
	public static int drawable_I6 = 2131231714;
	public static int drawable_I7 = 2131231770;
	public static int drawable_I8 = 2131231827;
	public static int drawable_I9 = 2131231961;
	public static int drawable_Ia = 2131232013;

	public static int drawable_J = 2131231025;
	public static int drawable_J0 = 2131231079;
	public static int drawable_J1 = 2131231134;
	public static int drawable_J2 = 2131231187;
	public static int drawable_J3 = 2131231540;
	public static int drawable_J4 = 2131231605;
	public static int drawable_J5 = 2131231657;
	public static int drawable_J6 = 2131231715;
	public static int drawable_J7 = 2131231771;
	public static int drawable_J8 = 2131231829;
	public static int drawable_J9 = 2131231962;
	public static int drawable_Ja = 2131232014;

	public static int drawable_K = 2131231027;
	public static int drawable_K0 = 2131231080;
	public static int drawable_K1 = 2131231135;
	public static int drawable_K2 = 2131231188;
	public static int drawable_K3 = 2131231541;
	public static int drawable_K4 = 2131231606;
	public static int drawable_K5 = 2131231658;
	public static int drawable_K6 = 2131231716;
	public static int drawable_K7 = 2131231772;
	public static int drawable_K8 = 2131231830;
	public static int drawable_K9 = 2131231963;
	public static int drawable_Ka = 2131232015;

	public static int drawable_L = 2131231028;
	public static int drawable_L0 = 2131231081;
	public static int drawable_L1 = 2131231136;
	public static int drawable_L2 = 2131231189;
	public static int drawable_L3 = 2131231542;
	public static int drawable_L4 = 2131231607;
	public static int drawable_L5 = 2131231659;
	public static int drawable_L6 = 2131231717;
	public static int drawable_L7 = 2131231773;
	public static int drawable_L8 = 2131231831;
	public static int drawable_L9 = 2131231964;
	public static int drawable_La = 2131232016;

	public static int drawable_M = 2131231029;
	public static int drawable_M0 = 2131231082;
	public static int drawable_M1 = 2131231137;
	public static int drawable_M2 = 2131231190;
	public static int drawable_M3 = 2131231543;
	public static int drawable_M4 = 2131231608;
	public static int drawable_M5 = 2131231660;
	public static int drawable_M6 = 2131231718;
	public static int drawable_M7 = 2131231774;
	public static int drawable_M8 = 2131231832;
	public static int drawable_M9 = 2131231965;
	public static int drawable_Ma = 2131232017;

	public static int drawable_N = 2131231030;
	public static int drawable_N0 = 2131231083;
	public static int drawable_N1 = 2131231138;
	public static int drawable_N2 = 2131231199;
	public static int drawable_N3 = 2131231544;
	public static int drawable_N4 = 2131231609;
	public static int drawable_N5 = 2131231661;
	public static int drawable_N6 = 2131231719;
	public static int drawable_N7 = 2131231775;
	public static int drawable_N8 = 2131231833;
	public static int drawable_N9 = 2131231966;
	public static int drawable_Na = 2131232018;

	public static int drawable_O = 2131231031;
	public static int drawable_O0 = 2131231084;
	public static int drawable_O1 = 2131231139;
	public static int drawable_O2 = 2131231200;
	public static int drawable_O3 = 2131231548;
	public static int drawable_O4 = 2131231610;
	public static int drawable_O5 = 2131231662;
	public static int drawable_O6 = 2131231724;
	public static int drawable_O7 = 2131231776;
	public static int drawable_O8 = 2131231837;
	public static int drawable_O9 = 2131231967;
	public static int drawable_Oa = 2131232019;

	public static int drawable_P = 2131231032;
	public static int drawable_P0 = 2131231085;
	public static int drawable_P1 = 2131231140;
	public static int drawable_P2 = 2131231201;
	public static int drawable_P3 = 2131231549;
	public static int drawable_P4 = 2131231611;
	public static int drawable_P5 = 2131231663;
	public static int drawable_P6 = 2131231725;
	public static int drawable_P7 = 2131231777;
	public static int drawable_P8 = 2131231838;
	public static int drawable_P9 = 2131231968;
	public static int drawable_Pa = 2131232020;


	public static int drawable_Q = 2131231033;
	public static int drawable_Q0 = 2131231089;
	public static int drawable_Q1 = 2131231141;
	public static int drawable_Q2 = 2131231202;
	public static int drawable_Q3 = 2131231550;
	public static int drawable_Q4 = 2131231612;
	public static int drawable_Q5 = 2131231664;
	public static int drawable_Q6 = 2131231726;
	public static int drawable_Q7 = 2131231778;
	public static int drawable_Q8 = 2131231839;
	public static int drawable_Q9 = 2131231969;
	public static int drawable_Qa = 2131232021;

	public static int drawable_R = 2131231034;
	public static int drawable_R0 = 2131231090;
	public static int drawable_R1 = 2131231142;
	public static int drawable_R2 = 2131231203;
	public static int drawable_R3 = 2131231551;
	public static int drawable_R4 = 2131231613;
	public static int drawable_R5 = 2131231665;
	public static int drawable_R6 = 2131231727;
	public static int drawable_R7 = 2131231781;
	public static int drawable_R8 = 2131231841;
	public static int drawable_R9 = 2131231970;
	public static int drawable_Ra = 2131232022;

	public static int drawable_S = 2131231035;
	public static int drawable_S0 = 2131231091;
	public static int drawable_S1 = 2131231143;
	public static int drawable_S2 = 2131231204;
	public static int drawable_S3 = 2131231552;
	public static int drawable_S4 = 2131231614;
	public static int drawable_S5 = 2131231667;
	public static int drawable_S6 = 2131231728;
	public static int drawable_S7 = 2131231782;
	public static int drawable_S8 = 2131231842;
	public static int drawable_S9 = 2131231971;
	public static int drawable_Sa = 2131232023;

	public static int drawable_T = 2131231036;
	public static int drawable_T0 = 2131231092;
	public static int drawable_T1 = 2131231144;
	public static int drawable_T2 = 2131231205;
	public static int drawable_T3 = 2131231553;
	public static int drawable_T4 = 2131231615;
	public static int drawable_T5 = 2131231668;
	public static int drawable_T6 = 2131231729;
	public static int drawable_T7 = 2131231783;
	public static int drawable_T8 = 2131231843;
	public static int drawable_T9 = 2131231972;
	public static int drawable_Ta = 2131232024;

	public static int drawable_U = 2131231037;
	public static int drawable_U0 = 2131231093;
	public static int drawable_U1 = 2131231145;
	public static int drawable_U2 = 2131231206;
	public static int drawable_U3 = 2131231554;
	public static int drawable_U4 = 2131231616;
	public static int drawable_U5 = 2131231669;
	public static int drawable_U6 = 2131231730;
	public static int drawable_U7 = 2131231784;
	public static int drawable_U8 = 2131231844;
	public static int drawable_U9 = 2131231973;
	public static int drawable_Ua = 2131232025;

	public static int drawable_V = 2131231038;
	public static int drawable_V0 = 2131231094;
	public static int drawable_V1 = 2131231146;
	public static int drawable_V2 = 2131231207;
	public static int drawable_V3 = 2131231555;
	public static int drawable_V4 = 2131231617;
	public static int drawable_V5 = 2131231670;
	public static int drawable_V6 = 2131231731;
	public static int drawable_V7 = 2131231785;
	public static int drawable_V8 = 2131231845;
	public static int drawable_V9 = 2131231974;
	public static int drawable_Va = 2131232026;

	public static int drawable_W = 2131231039;
	public static int drawable_W0 = 2131231095;
	public static int drawable_W1 = 2131231147;
	public static int drawable_W2 = 2131231208;
	public static int drawable_W3 = 2131231556;
	public static int drawable_W4 = 2131231618;
	public static int drawable_W5 = 2131231671;
	public static int drawable_W6 = 2131231732;
	public static int drawable_W7 = 2131231786;
	public static int drawable_W8 = 2131231846;
	public static int drawable_W9 = 2131231975;
	public static int drawable_Wa = 2131232027;

	public static int drawable_X = 2131231040;
	public static int drawable_X0 = 2131231096;
	public static int drawable_X1 = 2131231148;
	public static int drawable_X2 = 2131231209;
	public static int drawable_X3 = 2131231557;
	public static int drawable_X4 = 2131231619;
	public static int drawable_X5 = 2131231672;
	public static int drawable_X6 = 2131231733;
	public static int drawable_X7 = 2131231787;
	public static int drawable_X8 = 2131231847;
	public static int drawable_X9 = 2131231976;
	public static int drawable_Xa = 2131232028;

	public static int drawable_Y = 2131231041;
	public static int drawable_Y0 = 2131231097;
	public static int drawable_Y1 = 2131231149;
	public static int drawable_Y2 = 2131231210;
	public static int drawable_Y3 = 2131231558;
	public static int drawable_Y4 = 2131231620;
	public static int drawable_Y5 = 2131231673;
	public static int drawable_Y6 = 2131231734;
	public static int drawable_Y7 = 2131231788;
	public static int drawable_Y8 = 2131231848;
	public static int drawable_Y9 = 2131231977;
	public static int drawable_Ya = 2131232029;

	public static int drawable_Z = 2131231042;
	public static int drawable_Z0 = 2131231098;
	public static int drawable_Z1 = 2131231150;
	public static int drawable_Z2 = 2131231216;
	public static int drawable_Z3 = 2131231559;
	public static int drawable_Z4 = 2131231621;
	public static int drawable_Z5 = 2131231674;
	public static int drawable_Z6 = 2131231735;
	public static int drawable_Z7 = 2131231789;
	public static int drawable_Z8 = 2131231849;
	public static int drawable_Z9 = 2131231978;
	public static int drawable_Za = 2131232030;

	/**
	 * Lowercase names start a separate sequence that begins below the capitals. a is 2131230853
	 * and b is 2131230856, so even the first two lowercase entries are not adjacent.
	 */
	public static int drawable_a = 2131230853;
	public static int drawable_a0 = 2131231043;
	public static int drawable_a1 = 2131231099;
	public static int drawable_a2 = 2131231151;
	public static int drawable_a3 = 2131231217;
	public static int drawable_a4 = 2131231560;
	public static int drawable_a5 = 2131231622;
	public static int drawable_a6 = 2131231675;
	public static int drawable_a7 = 2131231736;
	public static int drawable_a8 = 2131231790;
	public static int drawable_a9 = 2131231850;
	public static int drawable_aa = 2131231979;
	public static int drawable_ab = 2131232041;

	public static int drawable_b = 2131230856;
	public static int drawable_b0 = 2131231044;
	public static int drawable_b1 = 2131231100;
	public static int drawable_b2 = 2131231152;
	public static int drawable_b3 = 2131231218;
	public static int drawable_b4 = 2131231561;
	public static int drawable_b5 = 2131231623;
	public static int drawable_b6 = 2131231676;
	public static int drawable_b7 = 2131231737;
	public static int drawable_b8 = 2131231792;
	public static int drawable_b9 = 2131231851;
	public static int drawable_ba = 2131231980;
	public static int drawable_bb = 2131232042;

	public static int drawable_c = 2131230901;
	public static int drawable_c0 = 2131231045;
	public static int drawable_c1 = 2131231101;
	public static int drawable_c2 = 2131231153;
	public static int drawable_c3 = 2131231219;
	public static int drawable_c4 = 2131231568;
	public static int drawable_c5 = 2131231624;
	public static int drawable_c6 = 2131231678;
	public static int drawable_c7 = 2131231738;
	public static int drawable_c8 = 2131231793;
	public static int drawable_c9 = 2131231852;
	public static int drawable_ca = 2131231981;
	public static int drawable_cb = 2131232043;

	public static int drawable_d = 2131230902;
	public static int drawable_d0 = 2131231046;
	public static int drawable_d1 = 2131231102;
	public static int drawable_d2 = 2131231154;
	public static int drawable_d3 = 2131231241;
	public static int drawable_d4 = 2131231569;
	public static int drawable_d5 = 2131231625;
	public static int drawable_d6 = 2131231679;
	public static int drawable_d7 = 2131231739;
	public static int drawable_d8 = 2131231794;
	public static int drawable_d9 = 2131231853;
	public static int drawable_da = 2131231982;
	public static int drawable_db = 2131232044;

	public static int drawable_e = 2131230903;
	public static int drawable_e0 = 2131231047;
	public static int drawable_e1 = 2131231103;
	public static int drawable_e2 = 2131231155;
	public static int drawable_e3 = 2131231242;
	public static int drawable_e4 = 2131231570;
	public static int drawable_e5 = 2131231626;
	public static int drawable_e6 = 2131231681;
	public static int drawable_e7 = 2131231740;
	public static int drawable_e8 = 2131231795;
	public static int drawable_e9 = 2131231854;
	public static int drawable_ea = 2131231983;
	public static int drawable_eb = 2131232045;

	public static int drawable_f = 2131230904;
	public static int drawable_f0 = 2131231049;
	public static int drawable_f1 = 2131231104;
	public static int drawable_f2 = 2131231156;
	public static int drawable_f3 = 2131231243;
	public static int drawable_f4 = 2131231571;
	public static int drawable_f5 = 2131231627;
	public static int drawable_f6 = 2131231682;
	public static int drawable_f7 = 2131231741;
	public static int drawable_f8 = 2131231796;
	public static int drawable_f9 = 2131231855;
	public static int drawable_fa = 2131231984;
	public static int drawable_fb = 2131232046;

	public static int drawable_g = 2131230905;
	public static int drawable_g0 = 2131231050;
	public static int drawable_g1 = 2131231105;
	public static int drawable_g2 = 2131231157;
	public static int drawable_g3 = 2131231244;
	public static int drawable_g4 = 2131231572;
	public static int drawable_g5 = 2131231628;
	public static int drawable_g6 = 2131231683;
	public static int drawable_g7 = 2131231742;
	public static int drawable_g8 = 2131231797;
	public static int drawable_g9 = 2131231856;
	public static int drawable_ga = 2131231985;
	public static int drawable_gb = 2131232047;

	public static int drawable_h = 2131230906;
	public static int drawable_h0 = 2131231051;
	public static int drawable_h1 = 2131231106;
	public static int drawable_h2 = 2131231158;
	public static int drawable_h3 = 2131231245;
	public static int drawable_h4 = 2131231573;
	public static int drawable_h5 = 2131231629;
	public static int drawable_h6 = 2131231684;
	public static int drawable_h7 = 2131231743;
	public static int drawable_h8 = 2131231798;
	public static int drawable_h9 = 2131231857;
	public static int drawable_ha = 2131231986;
	public static int drawable_hb = 2131232048;

	public static int drawable_i = 2131230907;
	public static int drawable_i0 = 2131231052;
	public static int drawable_i1 = 2131231107;
	public static int drawable_i2 = 2131231159;
	public static int drawable_i3 = 2131231246;
	public static int drawable_i4 = 2131231574;
	public static int drawable_i5 = 2131231630;
	public static int drawable_i6 = 2131231685;
	public static int drawable_i7 = 2131231744;
	public static int drawable_i8 = 2131231799;
	public static int drawable_i9 = 2131231858;
	public static int drawable_ia = 2131231987;
	public static int drawable_ib = 2131232049;

	public static int drawable_j = 2131230908;
	public static int drawable_j0 = 2131231053;
	public static int drawable_j1 = 2131231108;
	public static int drawable_j2 = 2131231160;
	public static int drawable_j3 = 2131231247;
	public static int drawable_j4 = 2131231575;
	public static int drawable_j5 = 2131231631;
	public static int drawable_j6 = 2131231686;
	public static int drawable_j7 = 2131231745;
	public static int drawable_j8 = 2131231800;
	public static int drawable_j9 = 2131231859;
	public static int drawable_ja = 2131231988;
	public static int drawable_jb = 2131232050;

	public static int drawable_k = 2131230909;
	public static int drawable_k0 = 2131231054;
	public static int drawable_k1 = 2131231109;
	public static int drawable_k2 = 2131231161;
	public static int drawable_k3 = 2131231248;
	public static int drawable_k4 = 2131231576;
	public static int drawable_k5 = 2131231632;
	public static int drawable_k6 = 2131231687;
	public static int drawable_k7 = 2131231746;
	public static int drawable_k8 = 2131231801;
	/**
	 * k9 is 2131231882 while j9 is 2131231859. The 9-suffix column has gaps here too, so
	 * neighbouring letters with the same suffix are not a fixed distance apart.
	 */
	public static int drawable_k9 = 2131231882;
	public static int drawable_ka = 2131231989;
	public static int drawable_kb = 2131232051;

	public static int drawable_l = 2131230910;
	public static int drawable_l0 = 2131231055;
	public static int drawable_l1 = 2131231110;
	public static int drawable_l2 = 2131231162;
	public static int drawable_l3 = 2131231249;
	public static int drawable_l4 = 2131231577;
	public static int drawable_l5 = 2131231633;
	public static int drawable_l6 = 2131231688;
	public static int drawable_l7 = 2131231747;
	public static int drawable_l8 = 2131231802;
	public static int drawable_l9 = 2131231883;
	public static int drawable_la = 2131231990;
	public static int drawable_lb = 2131232052;

	public static int drawable_m = 2131230911;
	public static int drawable_m0 = 2131231056;
	public static int drawable_m1 = 2131231111;
	public static int drawable_m2 = 2131231163;
	public static int drawable_m3 = 2131231250;
	public static int drawable_m4 = 2131231578;
	public static int drawable_m5 = 2131231634;
	public static int drawable_m6 = 2131231689;
	public static int drawable_m7 = 2131231748;
	public static int drawable_m8 = 2131231803;
	public static int drawable_m9 = 2131231884;
	public static int drawable_ma = 2131231991;
	public static int drawable_mb = 2131232053;

	public static int drawable_n = 2131230912;
	public static int drawable_n0 = 2131231057;
	public static int drawable_n1 = 2131231112;
	public static int drawable_n2 = 2131231164;
	public static int drawable_n3 = 2131231256;
	public static int drawable_n4 = 2131231579;
	public static int drawable_n5 = 2131231635;
	public static int drawable_n6 = 2131231690;
	public static int drawable_n7 = 2131231749;
	public static int drawable_n8 = 2131231804;
	public static int drawable_n9 = 2131231924;
	public static int drawable_na = 2131231992;
	public static int drawable_nb = 2131232054;

	public static int drawable_o = 2131230913;
	public static int drawable_o0 = 2131231058;
	public static int drawable_o1 = 2131231113;
	public static int drawable_o2 = 2131231165;
	public static int drawable_o3 = 2131231257;
	public static int drawable_o4 = 2131231581;
	public static int drawable_o5 = 2131231636;
	public static int drawable_o6 = 2131231691;
	public static int drawable_o7 = 2131231750;
	public static int drawable_o8 = 2131231805;
	public static int drawable_o9 = 2131231925;
	public static int drawable_oa = 2131231993;
	public static int drawable_ob = 2131232055;

	public static int drawable_p = 2131230914;
	public static int drawable_p0 = 2131231059;
	public static int drawable_p1 = 2131231114;
	public static int drawable_p2 = 2131231166;
	public static int drawable_p3 = 2131231258;
	public static int drawable_p4 = 2131231582;
	public static int drawable_p5 = 2131231637;
	public static int drawable_p6 = 2131231692;
	public static int drawable_p7 = 2131231751;
	public static int drawable_p8 = 2131231807;
	public static int drawable_p9 = 2131231933;
	public static int drawable_pa = 2131231994;
	public static int drawable_pb = 2131232056;

	public static int drawable_q = 2131230915;
	public static int drawable_q0 = 2131231060;
	public static int drawable_q1 = 2131231115;
	public static int drawable_q2 = 2131231167;
	public static int drawable_q3 = 2131231259;
	public static int drawable_q4 = 2131231583;
	public static int drawable_q5 = 2131231638;
	public static int drawable_q6 = 2131231693;
	public static int drawable_q7 = 2131231752;
	public static int drawable_q8 = 2131231808;
	public static int drawable_q9 = 2131231940;
	public static int drawable_qa = 2131231995;
	public static int drawable_qb = 2131232057;

	public static int drawable_r = 2131230916;
	public static int drawable_r0 = 2131231061;
	public static int drawable_r1 = 2131231116;
	public static int drawable_r2 = 2131231168;
	public static int drawable_r3 = 2131231262;
	public static int drawable_r4 = 2131231584;
	public static int drawable_r5 = 2131231639;
	public static int drawable_r6 = 2131231694;
	public static int drawable_r7 = 2131231753;
	public static int drawable_r8 = 2131231809;
	public static int drawable_r9 = 2131231944;
	public static int drawable_ra = 2131231996;
	public static int drawable_rb = 2131232058;

	public static int drawable_s = 2131230917;
	public static int drawable_s0 = 2131231062;
	public static int drawable_s1 = 2131231117;
	public static int drawable_s2 = 2131231169;
	public static int drawable_s3 = 2131231263;
	public static int drawable_s4 = 2131231585;
	public static int drawable_s5 = 2131231640;
	public static int drawable_s6 = 2131231695;
	public static int drawable_s7 = 2131231754;
	public static int drawable_s8 = 2131231810;
	public static int drawable_s9 = 2131231945;
	public static int drawable_sa = 2131231997;
	public static int drawable_sb = 2131232059;

	public static int drawable_t = 2131230918;
	public static int drawable_t0 = 2131231063;
	public static int drawable_t1 = 2131231118;
	public static int drawable_t2 = 2131231170;
	public static int drawable_t3 = 2131231264;
	public static int drawable_t4 = 2131231586;
	public static int drawable_t5 = 2131231641;
	public static int drawable_t6 = 2131231696;
	public static int drawable_t7 = 2131231755;
	public static int drawable_t8 = 2131231811;
	public static int drawable_t9 = 2131231946;
	public static int drawable_ta = 2131231998;
	public static int drawable_tb = 2131232060;

	public static int drawable_u = 2131230919;
	public static int drawable_u0 = 2131231064;
	public static int drawable_u1 = 2131231119;
	public static int drawable_u2 = 2131231171;
	public static int drawable_u3 = 2131231265;
	public static int drawable_u4 = 2131231587;
	public static int drawable_u5 = 2131231642;
	public static int drawable_u6 = 2131231697;
	public static int drawable_u7 = 2131231756;
	public static int drawable_u8 = 2131231812;
	public static int drawable_u9 = 2131231947;
	public static int drawable_ua = 2131231999;
	public static int drawable_ub = 2131232061;

	public static int drawable_v = 2131230920;
	public static int drawable_v0 = 2131231065;
	public static int drawable_v1 = 2131231120;
	public static int drawable_v2 = 2131231172;
	public static int drawable_v3 = 2131231266;
	public static int drawable_v4 = 2131231588;
	public static int drawable_v5 = 2131231643;
	public static int drawable_v6 = 2131231698;
	public static int drawable_v7 = 2131231757;
	public static int drawable_v8 = 2131231813;
	public static int drawable_v9 = 2131231948;
	public static int drawable_va = 2131232000;
	public static int drawable_vb = 2131232062;

	public static int drawable_w = 2131230921;
	public static int drawable_w0 = 2131231066;
	public static int drawable_w1 = 2131231121;
	public static int drawable_w2 = 2131231173;
	public static int drawable_w3 = 2131231267;
	public static int drawable_w4 = 2131231589;
	public static int drawable_w5 = 2131231644;
	public static int drawable_w6 = 2131231699;
	public static int drawable_w7 = 2131231758;
	public static int drawable_w8 = 2131231814;
	public static int drawable_w9 = 2131231949;
	public static int drawable_wa = 2131232001;
	public static int drawable_wb = 2131232063;

	public static int drawable_x = 2131230922;
	public static int drawable_x0 = 2131231067;
	public static int drawable_x1 = 2131231122;
	public static int drawable_x2 = 2131231174;
	public static int drawable_x3 = 2131231268;
	public static int drawable_x4 = 2131231590;
	public static int drawable_x5 = 2131231645;
	public static int drawable_x6 = 2131231700;
	public static int drawable_x7 = 2131231759;
	public static int drawable_x8 = 2131231815;
	public static int drawable_x9 = 2131231950;
	public static int drawable_xa = 2131232002;
	public static int drawable_xb = 2131232064;

	public static int drawable_y = 2131230923;
	public static int drawable_y0 = 2131231068;
	public static int drawable_y1 = 2131231123;
	public static int drawable_y2 = 2131231175;
	public static int drawable_y3 = 2131231269;
	public static int drawable_y4 = 2131231591;
	public static int drawable_y5 = 2131231646;
	public static int drawable_y6 = 2131231701;
	public static int drawable_y7 = 2131231760;
	public static int drawable_y8 = 2131231817;
	public static int drawable_y9 = 2131231951;
	public static int drawable_ya = 2131232003;
	public static int drawable_yb = 2131232065;

	public static int drawable_z = 2131230924;
	public static int drawable_z0 = 2131231069;
	public static int drawable_z1 = 2131231124;
	public static int drawable_z2 = 2131231176;
	public static int drawable_z3 = 2131231349;
	public static int drawable_z4 = 2131231592;
	public static int drawable_z5 = 2131231647;
	public static int drawable_z6 = 2131231702;
	public static int drawable_z7 = 2131231761;
	public static int drawable_z8 = 2131231818;
	public static int drawable_z9 = 2131231952;
	public static int drawable_za = 2131232004;
	/**
	 * Across the whole table, the smallest value is drawable_a (2131230853) and the largest is
	 * drawable_Cb (2131232072), a span of 1219. The largest value still leaves 16251575 of
	 * headroom below Integer.MAX_VALUE (2147483647), so every entry fits in an int without
	 * overflow.
	 */
	public static int drawable_zb = 2131232067;

	/**
	 * The private constructor, together with the final class, means the table can be used only
	 * through its static fields. It can be neither instantiated nor subclassed.
	 */
	private DrawableIds() {
	}
}
