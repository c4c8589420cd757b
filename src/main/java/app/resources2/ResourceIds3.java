/*
 * Holds a flat table of public static int fields, each given a fixed literal in its initializer,
 * with no methods and no instances. Callers read a field through the class name, and the first
 * such read from another class initializes the class, which runs every initializer once in the
 * order written. None of the fields is final, so none is a compile-time constant. Callers
 * therefore read the current value at run time instead of a copy inlined when they were compiled.
 * The fields also cannot serve as switch case labels or annotation values, and any code with
 * access can reassign one, changing it for every later reader. Fields are declared in name order,
 * but their values follow a separate ordering, explained at the first fields below.
 */
package app.resources2;

/**
 * Marked final so it cannot be subclassed. With the private constructor, code outside the class
 * cannot create an instance, so every field is reached statically, for example ResourceIds3.zz.
 */
public final class ResourceIds3 {
  /**
   * Private and empty, so outside code cannot call new ResourceIds3(). Nothing in this class calls
   * it either, so the class serves only as a holder of static fields.
   */
  private ResourceIds3() {
  }

  /**
   * Holds 2131951653, one above z (2131951652) and one below B (2131951654). A band here means the
   * names that share the characters after the first one; the single-character names form the first
   * band. In each band the lowercase half comes first in value, then the uppercase half: a through
   * z hold 2131951627 to 2131951652, then A through Z hold 2131951653 to 2131951678. Declaration
   * order puts uppercase names first, so it is not value order.
   */
  public static int A = 2131951653;

  /**
   * The 0 band sits one step higher. a0 through z0 hold 2131951679 to 2131951704, and A0 through
   * Z0 hold 2131951705 to 2131951730. So A0 is z0 plus one, and a0 is Z plus one: the
   * single-character band and the 0 band join with no gap.
   */
  public static int A0 = 2131951705;

  /**
   * The 1 band starts at a1 = 2131951731, one past Z0, and ends at Z1 = 2131951782. A band with no
   * jumps spans 52 values, 26 lowercase plus 26 uppercase, which is why A1 minus A0 is 2131951757
   * minus 2131951705, or 52.
   */
  public static int A1 = 2131951757;

  /**
   * The 2 band runs from a2 = 2131951783 to Z2 = 2131951834 with no jump. A2 is z2 (2131951808)
   * plus one.
   */
  public static int A2 = 2131951809;

  /**
   * The 3 band runs from a3 = 2131951835 to Z3 = 2131951886, and A3 is z3 (2131951860) plus one.
   * The next band starts at a4 = 2131951887.
   */
  public static int A3 = 2131951861;

  /**
   * The 4 band starts at a4 = 2131951887, and A4 follows z4 (2131951912), but the band is not
   * uniform. B4 holds 2131951914 while C4 holds 2131951942, a step of 28; D4 through Z4 then climb
   * by one to 2131951965. Adding a fixed offset to A4 therefore gives the wrong value for C4 and
   * every later uppercase 4 field.
   */
  public static int A4 = 2131951913;

  /**
   * The 5 band continues directly from Z4: a5 = 2131951966 is one above Z4 = 2131951965. A5 is z5
   * (2131951991) plus one, and Z5 closes the band at 2131952017.
   */
  public static int A5 = 2131951992;

  /**
   * The 6 band begins at a6 = 2131952018, which is Z5 plus one. In the lowercase half, o6 holds
   * 2131952032 and p6 holds 2131952035, a step of 3, so a6 through z6 span 28 values instead of
   * 26. A6 = 2131952046 then climbs by one up to Z6 = 2131952071.
   */
  public static int A6 = 2131952046;

  /**
   * The 7 band runs from a7 = 2131952072, one past Z6, to Z7 = 2131952123. A7 is z7 (2131952097)
   * plus one.
   */
  public static int A7 = 2131952098;

  /**
   * The 8 band runs from a8 = 2131952124 to Z8 = 2131952175, with A8 at z8 (2131952149) plus one.
   */
  public static int A8 = 2131952150;

  /**
   * The lowercase half of the 9 band has three jumps: 56 from b9 = 2131952177 to c9 = 2131952233,
   * 37 from d9 = 2131952234 to e9 = 2131952271, and 7 from g9 = 2131952273 to h9 = 2131952280. A9
   * = 2131952299 follows z9 = 2131952298, and Z9 = 2131952324 is the highest value among the names
   * with a digit suffix.
   */
  public static int A9 = 2131952299;

  /**
   * Declared right after A9 but holding 2131954044, far above it, because names with an uppercase
   * second letter take the top range of values. The A band runs from aA = 2131954018 to ZA =
   * 2131954069. Names with a lowercase second letter sit below that range even though they are
   * declared later: Az holds 2131953992, which is smaller than AA.
   */
  public static int AA = 2131954044;

  /**
   * The B band runs from aB = 2131954070, one past ZA, to ZB = 2131954121. So AB = 2131954096 is
   * zB (2131954095) plus one, and this band again spans 52 values.
   */
  public static int AB = 2131954096;

  /**
   * The C band runs from aC = 2131954122 to ZC = 2131954173, and AC is zC (2131954147) plus one.
   */
  public static int AC = 2131954148;

  /**
   * The D band runs from aD = 2131954174 to ZD = 2131954225, and AD is zD (2131954199) plus one.
   */
  public static int AD = 2131954200;

  /**
   * The E band runs from aE = 2131954226 to ZE = 2131954277, and AE is zE (2131954251) plus one.
   */
  public static int AE = 2131954252;

  /**
   * The F band runs from aF = 2131954278 to ZF = 2131954329, and AF is zF (2131954303) plus one.
   */
  public static int AF = 2131954304;

  /**
   * The G band runs from aG = 2131954330 to ZG = 2131954381, and AG is zG (2131954355) plus one.
   */
  public static int AG = 2131954356;

  /**
   * The H band runs from aH = 2131954382 to ZH = 2131954433, and AH is zH (2131954407) plus one.
   */
  public static int AH = 2131954408;

  public static int AI = 2131954460;

  /**
   * The J band runs from aJ = 2131954486 to ZJ = 2131954537, and AJ is zJ (2131954511) plus one.
   */
  public static int AJ = 2131954512;

  /**
   * The K band runs from aK = 2131954538 to ZK = 2131954589, and AK is zK (2131954563) plus one.
   */
  public static int AK = 2131954564;

  /**
   * The L band breaks the steps of one. zL holds 2131954615 but AL holds 2131954634, a step of 19.
   * BL then holds 2131954657, a further step of 23, and from BL the uppercase half climbs by one
   * to ZL = 2131954681.
   */
  public static int AL = 2131954634;

  /**
   * The M band starts at aM = 2131954682, which is ZL plus one, and runs to ZM = 2131954733. AM is
   * zM (2131954707) plus one.
   */
  public static int AM = 2131954708;

  /**
   * The N band runs from aN = 2131954734 to ZN = 2131954785, and AN is zN (2131954759) plus one.
   */
  public static int AN = 2131954760;

  /**
   * The O band runs from aO = 2131954786 to ZO = 2131954837, and AO is zO (2131954811) plus one.
   */
  public static int AO = 2131954812;

  /**
   * The P band runs from aP = 2131954838 to ZP = 2131954889, and AP is zP (2131954863) plus one.
   */
  public static int AP = 2131954864;

  /**
   * In the Q band, aQ through dQ hold 2131954890 to 2131954893, and then eQ jumps to 2131954956, a
   * step of 63. AQ = 2131954978 is zQ (2131954977) plus one, and ZQ closes the band at 2131955003.
   */
  public static int AQ = 2131954978;

  /**
   * The R band runs from aR = 2131955004 to ZR = 2131955055, and AR is zR (2131955029) plus one.
   */
  public static int AR = 2131955030;

  /**
   * The S band starts at aS = 2131955056. oS (2131955073) sits 4 above nS, and AS = 2131955085 is
   * zS plus one. In the uppercase half, OS (2131955104) sits 6 above NS and QS (2131955107) sits 2
   * above PS, and the band ends at ZS = 2131955116.
   */
  public static int AS = 2131955085;

  /**
   * The T band starts at aT = 2131955117, and mT (2131955139) sits 11 above lT. AT = 2131955153
   * follows zT (2131955152), and the band reaches ZT = 2131955178.
   */
  public static int AT = 2131955153;

  /**
   * The U band starts at aU = 2131955179, with bU 7 higher at 2131955186. jU is 4 above iU and nU
   * is 3 above mU. In the uppercase half, YU (2131955248) is 9 above XU. AU = 2131955216 is zU
   * plus one.
   */
  public static int AU = 2131955216;

  /**
   * The V band runs from aV = 2131955250 to ZV = 2131955301, and AV is zV (2131955275) plus one.
   */
  public static int AV = 2131955276;

  /**
   * The W band runs from aW = 2131955302 to ZW = 2131955353, and AW is zW (2131955327) plus one.
   */
  public static int AW = 2131955328;

  /**
   * The X band starts at aX = 2131955354, and AX = 2131955380 follows zX. KX (2131955394) is 5
   * above JX, and the band ends at ZX = 2131955409.
   */
  public static int AX = 2131955380;

  /**
   * The Y band holds the highest values. It starts at aY = 2131955410; cY is 10 above bY and fY is
   * 6 above eY. AY = 2131955450 follows zY = 2131955449. HY is 6 above GY and KY is 3 above JY, up
   * to PY = 2131955472, the largest value in the class. Integer.MAX_VALUE is 2147483647, so int
   * arithmetic that adds more than 15528175 to PY overflows.
   */
  public static int AY = 2131955450;

  /**
   * Names with a lowercase second letter fill the middle range of values. The a band starts at aa
   * = 2131952325, one above Z9, and fa jumps 11 above ea to 2131952340. Aa = 2131952361 is za plus
   * one, and Za closes the band at 2131952386.
   */
  public static int Aa = 2131952361;

  /**
   * The b band runs from ab = 2131952387 to Zb = 2131952442. Ab is zb (2131952412) plus one, and
   * Jb (2131952426) sits 5 above Ib.
   */
  public static int Ab = 2131952413;

  /**
   * The c band runs from ac = 2131952443 to Zc = 2131952494, and Ac is zc (2131952468) plus one.
   */
  public static int Ac = 2131952469;

  /**
   * The d band runs from ad = 2131952495 to Zd = 2131952546, and Ad is zd (2131952520) plus one.
   */
  public static int Ad = 2131952521;

  /**
   * The e band runs from ae = 2131952547 to Ze = 2131952598, and Ae is ze (2131952572) plus one.
   */
  public static int Ae = 2131952573;

  /**
   * In the f band, value order departs from alphabetical order in the lowercase half. nf =
   * 2131952612 is followed by rf = 2131952613, then of = 2131952614, pf = 2131952615 and qf =
   * 2131952616, and sf jumps to 2131952640. The value after hf belongs to ifRes = 2131952607. Af =
   * 2131952648 is zf plus one.
   */
  public static int Af = 2131952648;

  /**
   * The g band runs from ag = 2131952674 to Zg = 2131952725, and Ag is zg (2131952699) plus one.
   */
  public static int Ag = 2131952700;

  /**
   * The h band runs from ah = 2131952726 to Zh = 2131952777, and Ah is zh (2131952751) plus one.
   */
  public static int Ah = 2131952752;

  /**
   * The i band runs from ai = 2131952778 to Zi = 2131952829, and Ai is zi (2131952803) plus one.
   */
  public static int Ai = 2131952804;

  /**
   * The j band runs from aj = 2131952830 to Zj = 2131952881, and Aj is zj (2131952855) plus one.
   */
  public static int Aj = 2131952856;

  /**
   * The k band runs from ak = 2131952882, and Ak = 2131952908 is zk plus one. Dk (2131952912) sits
   * 2 above Ck, and the band ends at Zk = 2131952934.
   */
  public static int Ak = 2131952908;

  /**
   * The l band runs from al = 2131952935 to Zl = 2131952986, and Al is zl (2131952960) plus one.
   */
  public static int Al = 2131952961;

  /**
   * The m band runs from am = 2131952987 to Zm = 2131953038, and Am is zm (2131953012) plus one.
   */
  public static int Am = 2131953013;

  /**
   * The n band starts at an = 2131953039. rn is 2 above qn, tn is 2 above sn, and vn (2131953116)
   * is 55 above un. An = 2131953121 follows zn = 2131953120, and Zn closes the band at 2131953146.
   */
  public static int An = 2131953121;

  /**
   * The o band runs from ao = 2131953147 to Zo = 2131953198 in steps of one. doRes holds
   * 2131953150, between co and eo, and Ao is zo (2131953172) plus one.
   */
  public static int Ao = 2131953173;

  /**
   * The p band runs from ap = 2131953199 to Zp = 2131953250, and Ap is zp (2131953224) plus one.
   */
  public static int Ap = 2131953225;

  /**
   * The q band runs from aq = 2131953251, and Aq = 2131953277 is zq plus one. Kq (2131953293) sits
   * 7 above Jq, and the band ends at Zq = 2131953308.
   */
  public static int Aq = 2131953277;

  /**
   * The r band runs from ar = 2131953309 to Zr = 2131953360, and Ar is zr (2131953334) plus one.
   */
  public static int Ar = 2131953335;

  /**
   * The s band starts at as = 2131953361, and ws (2131953420) is 38 above vs. As = 2131953424
   * follows zs, and Zs closes the band at 2131953449.
   */
  public static int As = 2131953424;

  /**
   * The t band runs from at = 2131953450 to Zt = 2131953500, and At is zt (2131953474) plus one.
   */
  public static int At = 2131953475;

  /**
   * The u band runs from au = 2131953501 to Zu = 2131953552, and Au is zu (2131953526) plus one.
   */
  public static int Au = 2131953527;

  /**
   * The v band starts at av = 2131953553, and qv is 2 above pv. Av = 2131953580 follows zv. After
   * Zv = 2131953605 the w band begins at aw = 2131953607, another step of 2.
   */
  public static int Av = 2131953580;

  /**
   * In the w band, kw holds 2131953617 and lw holds 2131953810, a jump of 193. Aw = 2131953825
   * follows zw, and Zw closes the band at 2131953850.
   */
  public static int Aw = 2131953825;

  /**
   * The x band starts at ax = 2131953851, which is Zw plus one, and lx is 13 above kx. Ax =
   * 2131953889 follows zx, and Zx closes the band at 2131953914.
   */
  public static int Ax = 2131953889;

  /**
   * The y band runs from ay = 2131953915 to Zy = 2131953965, and Ay is zy (2131953939) plus one.
   */
  public static int Ay = 2131953940;

  /**
   * The z band runs from az = 2131953966 to Zz = 2131954017, the top of the
   * lowercase-second-letter range. The next value, aA = 2131954018, opens the
   * uppercase-second-letter range.
   */
  public static int Az = 2131953992;

  /**
   * Holds 2131951654, which is A plus one. Every B field shown holds its A counterpart plus one,
   * for example B0 = A0 + 1 and BA = AA + 1. The one exception is BL, which is AL plus 23.
   */
  public static int B = 2131951654;

  public static int B0 = 2131951706;

  public static int B1 = 2131951758;

  public static int B2 = 2131951810;

  public static int B3 = 2131951862;

  public static int B4 = 2131951914;

  public static int B5 = 2131951993;

  public static int B6 = 2131952047;

  public static int B7 = 2131952099;

  public static int B8 = 2131952151;

  public static int B9 = 2131952300;

  public static int BA = 2131954045;

  public static int BB = 2131954097;

  public static int BC = 2131954149;

  public static int BD = 2131954201;

  public static int BE = 2131954253;

  public static int BF = 2131954305;

  public static int BG = 2131954357;

  public static int BH = 2131954409;

  public static int BI = 2131954461;

  public static int BJ = 2131954513;

  public static int BK = 2131954565;

  /**
   * Holds 2131954657, 23 above AL. CL through ZL then climb by one to 2131954681.
   */
  public static int BL = 2131954657;

  public static int BM = 2131954709;

  public static int BN = 2131954761;

  public static int BO = 2131954813;

  public static int BP = 2131954865;

  public static int BQ = 2131954979;

  public static int BR = 2131955031;

  public static int BS = 2131955086;

  public static int BT = 2131955154;

  public static int BU = 2131955217;

  public static int BV = 2131955277;

  public static int BW = 2131955329;

  public static int BX = 2131955381;

  public static int BY = 2131955451;

  public static int Ba = 2131952362;

  public static int Bb = 2131952414;

  public static int Bc = 2131952470;

  public static int Bd = 2131952522;

  public static int Be = 2131952574;

  public static int Bf = 2131952649;

  public static int Bg = 2131952701;

  public static int Bh = 2131952753;

  public static int Bi = 2131952805;

  public static int Bj = 2131952857;

  public static int Bk = 2131952909;

  public static int Bl = 2131952962;

  public static int Bm = 2131953014;

  public static int Bn = 2131953122;

  public static int Bo = 2131953174;

  public static int Bp = 2131953226;

  public static int Bq = 2131953278;

  public static int Br = 2131953336;

  public static int Bs = 2131953425;

  public static int Bt = 2131953476;

  public static int Bu = 2131953528;

  public static int Bv = 2131953581;

  public static int Bw = 2131953826;

  public static int Bx = 2131953890;

  public static int By = 2131953941;

  public static int Bz = 2131953993;

  /**
   * Holds 2131951655, which is B plus one. The C fields sit one above their B counterparts in
   * every band except the 4 band, where C4 jumps.
   */
  public static int C = 2131951655;

  public static int C0 = 2131951707;

  public static int C1 = 2131951759;

  public static int C2 = 2131951811;

  public static int C3 = 2131951863;

  /**
   * Holds 2131951942, 28 above B4 (2131951914). Each later uppercase 4 field climbs by one from
   * here, so D4 is 2131951943 and Z4 is 2131951965.
   */
  public static int C4 = 2131951942;

  public static int C5 = 2131951994;

  public static int C6 = 2131952048;

  public static int C7 = 2131952100;

  public static int C8 = 2131952152;

  public static int C9 = 2131952301;

  public static int CA = 2131954046;

  public static int CB = 2131954098;

  public static int CC = 2131954150;

  public static int CD = 2131954202;

  public static int CE = 2131954254;

  public static int CF = 2131954306;

  public static int CG = 2131954358;

  public static int CH = 2131954410;

  public static int CI = 2131954462;

  public static int CJ = 2131954514;

  public static int CK = 2131954566;

  public static int CL = 2131954658;

  public static int CM = 2131954710;

  public static int CN = 2131954762;

  public static int CO = 2131954814;

  public static int CP = 2131954866;

  public static int CQ = 2131954980;

  public static int CR = 2131955032;

  public static int CS = 2131955087;

  public static int CT = 2131955155;

  public static int CU = 2131955218;

  public static int CV = 2131955278;

  public static int CW = 2131955330;

  public static int CX = 2131955382;

  public static int CY = 2131955452;

  public static int Ca = 2131952363;

  public static int Cb = 2131952415;

  public static int Cc = 2131952471;

  public static int Cd = 2131952523;

  public static int Ce = 2131952575;

  public static int Cf = 2131952650;

  public static int Cg = 2131952702;

  public static int Ch = 2131952754;

  public static int Ci = 2131952806;

  public static int Cj = 2131952858;

  public static int Ck = 2131952910;

  public static int Cl = 2131952963;

  public static int Cm = 2131953015;

  public static int Cn = 2131953123;

  public static int Co = 2131953175;

  public static int Cp = 2131953227;

  public static int Cq = 2131953279;

  public static int Cr = 2131953337;

  public static int Cs = 2131953426;

  public static int Ct = 2131953477;

  public static int Cu = 2131953529;

  public static int Cv = 2131953582;

  public static int Cw = 2131953827;

  public static int Cx = 2131953891;

  public static int Cy = 2131953942;

  public static int Cz = 2131953994;

  /**
   * Holds 2131951656, which is C plus one. The D fields sit one above their C counterparts except
   * Dk, which is 2 above Ck.
   */
  public static int D = 2131951656;

  public static int D0 = 2131951708;

  public static int D1 = 2131951760;

  public static int D2 = 2131951812;

  public static int D3 = 2131951864;

  public static int D4 = 2131951943;

  public static int D5 = 2131951995;

  public static int D6 = 2131952049;

  public static int D7 = 2131952101;

  public static int D8 = 2131952153;

  public static int D9 = 2131952302;

  public static int DA = 2131954047;

  public static int DB = 2131954099;

  public static int DC = 2131954151;

  public static int DD = 2131954203;

  public static int DE = 2131954255;

  public static int DF = 2131954307;

  public static int DG = 2131954359;

  public static int DH = 2131954411;

  public static int DI = 2131954463;

  public static int DJ = 2131954515;

  public static int DK = 2131954567;

  public static int DL = 2131954659;

  public static int DM = 2131954711;

  public static int DN = 2131954763;

  public static int DO = 2131954815;

  public static int DP = 2131954867;

  public static int DQ = 2131954981;

  public static int DR = 2131955033;

  public static int DS = 2131955088;

  public static int DT = 2131955156;

  public static int DU = 2131955219;

  public static int DV = 2131955279;

  public static int DW = 2131955331;

  public static int DX = 2131955383;

  public static int DY = 2131955453;

  public static int Da = 2131952364;

  public static int Db = 2131952416;

  public static int Dc = 2131952472;

  public static int Dd = 2131952524;

  public static int De = 2131952576;

  public static int Df = 2131952651;

  public static int Dg = 2131952703;

  public static int Dh = 2131952755;

  public static int Di = 2131952807;

  public static int Dj = 2131952859;

  /**
   * Holds 2131952912, 2 above Ck (2131952910). The uppercase k fields from D onward climb by one
   * from here to Zk = 2131952934.
   */
  public static int Dk = 2131952912;

  public static int Dl = 2131952964;

  public static int Dm = 2131953016;

  public static int Dn = 2131953124;

  public static int Do = 2131953176;

  public static int Dp = 2131953228;

  public static int Dq = 2131953280;

  public static int Dr = 2131953338;

  public static int Ds = 2131953427;

  public static int Dt = 2131953478;

  public static int Du = 2131953530;

  public static int Dv = 2131953583;

  public static int Dw = 2131953828;

  public static int Dx = 2131953892;

  public static int Dy = 2131953943;

  public static int Dz = 2131953995;

  /**
   * Holds 2131951657, which is D plus one, and E0 likewise holds D0 plus one, 2131951709.
   */
  public static int E = 2131951657;

  public static int E0 = 2131951709;

  public static int E1 = 2131951761;

  public static int E2 = 2131951813;

  public static int E3 = 2131951865;

  public static int E4 = 2131951944;

  public static int E5 = 2131951996;

  public static int E6 = 2131952050;

  public static int E7 = 2131952102;

  public static int E8 = 2131952154;

  public static int E9 = 2131952303;

  public static int EA = 2131954048;

  public static int EB = 2131954100;

  public static int EC = 2131954152;

  public static int ED = 2131954204;

  public static int EE = 2131954256;

  public static int EF = 2131954308;

  public static int EG = 2131954360;

  public static int EH = 2131954412;

  public static int EI = 2131954464;

  public static int EJ = 2131954516;

  public static int EK = 2131954568;

  public static int EL = 2131954660;

  public static int EM = 2131954712;

  public static int EN = 2131954764;

  public static int EO = 2131954816;

  public static int EP = 2131954868;

  public static int EQ = 2131954982;

  public static int ER = 2131955034;

  public static int ES = 2131955089;

  public static int ET = 2131955157;

  public static int EU = 2131955220;

  public static int EV = 2131955280;

  public static int EW = 2131955332;

  public static int EX = 2131955384;

  public static int EY = 2131955454;

  public static int Ea = 2131952365;

  public static int Eb = 2131952417;

  public static int Ec = 2131952473;

  public static int Ed = 2131952525;

  public static int Ee = 2131952577;

  public static int Ef = 2131952652;

  public static int Eg = 2131952704;

  public static int Eh = 2131952756;

  public static int Ei = 2131952808;

  public static int Ej = 2131952860;

  public static int Ek = 2131952913;

  public static int El = 2131952965;

  public static int Em = 2131953017;

  public static int En = 2131953125;

  public static int Eo = 2131953177;

  public static int Ep = 2131953229;

  public static int Eq = 2131953281;

  public static int Er = 2131953339;

  public static int Es = 2131953428;

  public static int Et = 2131953479;

  public static int Eu = 2131953531;

  public static int Ev = 2131953584;

  public static int Ew = 2131953829;

  public static int Ex = 2131953893;

  public static int Ey = 2131953944;

  public static int Ez = 2131953996;

  /**
   * Holds 2131951658, which is E plus one. F0 holds 2131951710, which is E0 plus one.
   */
  public static int F = 2131951658;

  public static int F0 = 2131951710;

  public static int F1 = 2131951762;

  public static int F2 = 2131951814;

  public static int F3 = 2131951866;

  public static int F4 = 2131951945;

  public static int F5 = 2131951997;

  public static int F6 = 2131952051;

  public static int F7 = 2131952103;

  public static int F8 = 2131952155;

  public static int F9 = 2131952304;

  public static int FA = 2131954049;

  public static int FB = 2131954101;

  public static int FC = 2131954153;

  public static int FD = 2131954205;

  public static int FE = 2131954257;

  public static int FF = 2131954309;

  public static int FG = 2131954361;

  public static int FH = 2131954413;

  public static int FI = 2131954465;

  public static int FJ = 2131954517;

  public static int FK = 2131954569;

  public static int FL = 2131954661;

  public static int FM = 2131954713;

  public static int FN = 2131954765;

  public static int FO = 2131954817;

  public static int FP = 2131954869;

  public static int FQ = 2131954983;

  public static int FR = 2131955035;

  public static int FS = 2131955090;

  public static int FT = 2131955158;

  public static int FU = 2131955221;

  public static int FV = 2131955281;

  public static int FW = 2131955333;

  public static int FX = 2131955385;

  public static int FY = 2131955455;

  public static int Fa = 2131952366;

  public static int Fb = 2131952418;

  public static int Fc = 2131952474;

  public static int Fd = 2131952526;

  public static int Fe = 2131952578;

  public static int Ff = 2131952653;

  public static int Fg = 2131952705;

  public static int Fh = 2131952757;

  public static int Fi = 2131952809;

  public static int Fj = 2131952861;

  public static int Fk = 2131952914;

  public static int Fl = 2131952966;

  public static int Fm = 2131953018;

  public static int Fn = 2131953126;

  public static int Fo = 2131953178;

  public static int Fp = 2131953230;

  public static int Fq = 2131953282;

  public static int Fr = 2131953340;

  public static int Fs = 2131953429;

  public static int Ft = 2131953480;

  public static int Fu = 2131953532;

  public static int Fv = 2131953585;

  public static int Fw = 2131953830;

  public static int Fx = 2131953894;

  public static int Fy = 2131953945;

  public static int Fz = 2131953997;

  /**
   * Holds 2131951659, which is F plus one. G4 holds 2131951946, continuing the run that began at
   * C4.
   */
  public static int G = 2131951659;

  public static int G0 = 2131951711;

  public static int G1 = 2131951763;

  public static int G2 = 2131951815;

  public static int G3 = 2131951867;

  public static int G4 = 2131951946;

  public static int G5 = 2131951998;

  public static int G6 = 2131952052;

  public static int G7 = 2131952104;

  public static int G8 = 2131952156;

  public static int G9 = 2131952305;

  public static int GA = 2131954050;

  public static int GB = 2131954102;

  public static int GC = 2131954154;

  public static int GD = 2131954206;

  public static int GE = 2131954258;

  public static int GF = 2131954310;

  public static int GG = 2131954362;

  public static int GH = 2131954414;

  public static int GI = 2131954466;

  public static int GJ = 2131954518;

  public static int GK = 2131954570;

  public static int GL = 2131954662;

  public static int GM = 2131954714;

  public static int GN = 2131954766;

  public static int GO = 2131954818;

  public static int GP = 2131954870;

  public static int GQ = 2131954984;

  public static int GR = 2131955036;

  public static int GS = 2131955091;

  public static int GT = 2131955159;

  public static int GU = 2131955222;

  public static int GV = 2131955282;

  public static int GW = 2131955334;

  public static int GX = 2131955386;

  public static int GY = 2131955456;

  public static int Ga = 2131952367;

  public static int Gb = 2131952419;

  public static int Gc = 2131952475;

  public static int Gd = 2131952527;

  public static int Ge = 2131952579;

  public static int Gf = 2131952654;

  public static int Gg = 2131952706;

  public static int Gh = 2131952758;

  public static int Gi = 2131952810;

  public static int Gj = 2131952862;

  public static int Gk = 2131952915;

  public static int Gl = 2131952967;

  public static int Gm = 2131953019;

  public static int Gn = 2131953127;

  public static int Go = 2131953179;

  public static int Gp = 2131953231;

  public static int Gq = 2131953283;

  public static int Gr = 2131953341;

  public static int Gs = 2131953430;

  public static int Gt = 2131953481;

  public static int Gu = 2131953533;

  public static int Gv = 2131953586;

  public static int Gw = 2131953831;

  public static int Gx = 2131953895;

  public static int Gy = 2131953946;

  public static int Gz = 2131953998;

  /**
   * Holds 2131951660, which is G plus one. In this block HY is 6 above GY instead of 1.
   */
  public static int H = 2131951660;

  public static int H0 = 2131951712;

  public static int H1 = 2131951764;

  public static int H2 = 2131951816;

  public static int H3 = 2131951868;

  public static int H4 = 2131951947;

  public static int H5 = 2131951999;

  public static int H6 = 2131952053;

  public static int H7 = 2131952105;

  public static int H8 = 2131952157;

  public static int H9 = 2131952306;

  public static int HA = 2131954051;

  public static int HB = 2131954103;

  public static int HC = 2131954155;

  public static int HD = 2131954207;

  public static int HE = 2131954259;

  public static int HF = 2131954311;

  public static int HG = 2131954363;

  public static int HH = 2131954415;

  public static int HI = 2131954467;

  public static int HJ = 2131954519;

  public static int HK = 2131954571;

  public static int HL = 2131954663;

  public static int HM = 2131954715;

  public static int HN = 2131954767;

  public static int HO = 2131954819;

  public static int HP = 2131954871;

  public static int HQ = 2131954985;

  public static int HR = 2131955037;

  public static int HS = 2131955092;

  public static int HT = 2131955160;

  public static int HU = 2131955223;

  public static int HV = 2131955283;

  public static int HW = 2131955335;

  public static int HX = 2131955387;

  /**
   * Holds 2131955462, 6 above GY (2131955456). IY and JY follow by one, at 2131955463 and
   * 2131955464.
   */
  public static int HY = 2131955462;

  public static int Ha = 2131952368;

  public static int Hb = 2131952420;

  public static int Hc = 2131952476;

  public static int Hd = 2131952528;

  public static int He = 2131952580;

  public static int Hf = 2131952655;

  public static int Hg = 2131952707;

  public static int Hh = 2131952759;

  public static int Hi = 2131952811;

  public static int Hj = 2131952863;

  public static int Hk = 2131952916;

  public static int Hl = 2131952968;

  public static int Hm = 2131953020;

  public static int Hn = 2131953128;

  public static int Ho = 2131953180;

  public static int Hp = 2131953232;

  public static int Hq = 2131953284;

  public static int Hr = 2131953342;

  public static int Hs = 2131953431;

  public static int Ht = 2131953482;

  public static int Hu = 2131953534;

  public static int Hv = 2131953587;

  public static int Hw = 2131953832;

  public static int Hx = 2131953896;

  public static int Hy = 2131953947;

  public static int Hz = 2131953999;

  /**
   * Holds 2131951661, which is H plus one. I0 holds 2131951713, which is H0 plus one.
   */
  public static int I = 2131951661;

  public static int I0 = 2131951713;

  public static int I1 = 2131951765;

  public static int I2 = 2131951817;

  public static int I3 = 2131951869;

  public static int I4 = 2131951948;

  public static int I5 = 2131952000;

  public static int I6 = 2131952054;

  public static int I7 = 2131952106;

  public static int I8 = 2131952158;

  public static int I9 = 2131952307;

  public static int IA = 2131954052;

  public static int IB = 2131954104;

  public static int IC = 2131954156;

  public static int ID = 2131954208;

  public static int IE = 2131954260;

  public static int IF = 2131954312;

  public static int IG = 2131954364;

  public static int IH = 2131954416;

  public static int II = 2131954468;

  public static int IJ = 2131954520;

  public static int IK = 2131954572;

  public static int IL = 2131954664;

  public static int IM = 2131954716;

  public static int IN = 2131954768;

  public static int IO = 2131954820;

  public static int IP = 2131954872;

  public static int IQ = 2131954986;

  public static int IR = 2131955038;

  public static int IS = 2131955093;

  public static int IT = 2131955161;

  public static int IU = 2131955224;

  public static int IV = 2131955284;

  public static int IW = 2131955336;

  public static int IX = 2131955388;

  public static int IY = 2131955463;

  public static int Ia = 2131952369;

  public static int Ib = 2131952421;

  public static int Ic = 2131952477;

  public static int Id = 2131952529;

  public static int Ie = 2131952581;

  public static int If = 2131952656;

  public static int Ig = 2131952708;

  public static int Ih = 2131952760;

  public static int Ii = 2131952812;

  public static int Ij = 2131952864;

  public static int Ik = 2131952917;

  public static int Il = 2131952969;

  public static int Im = 2131953021;

  public static int In = 2131953129;

  public static int Io = 2131953181;

  public static int Ip = 2131953233;

  public static int Iq = 2131953285;

  public static int Ir = 2131953343;

  public static int Is = 2131953432;

  public static int It = 2131953483;

  public static int Iu = 2131953535;

  public static int Iv = 2131953588;

  public static int Iw = 2131953833;

  public static int Ix = 2131953897;

  public static int Iy = 2131953948;

  public static int Iz = 2131954000;

  public static int J = 2131951662;

  public static int J0 = 2131951714;

  public static int J1 = 2131951766;

  public static int J2 = 2131951818;

  public static int J3 = 2131951870;

  public static int J4 = 2131951949;

  public static int J5 = 2131952001;

  public static int J6 = 2131952055;

  public static int J7 = 2131952107;

  public static int J8 = 2131952159;

  public static int J9 = 2131952308;

  public static int JA = 2131954053;

  public static int JB = 2131954105;

  public static int JC = 2131954157;

  public static int JD = 2131954209;

  public static int JE = 2131954261;

  public static int JF = 2131954313;

  public static int JG = 2131954365;

  public static int JH = 2131954417;

  public static int JI = 2131954469;

  public static int JJ = 2131954521;

  public static int JK = 2131954573;

  public static int JL = 2131954665;

  public static int JM = 2131954717;

  public static int JN = 2131954769;

  public static int JO = 2131954821;

  public static int JP = 2131954873;

  public static int JQ = 2131954987;

  public static int JR = 2131955039;

  public static int JS = 2131955094;

  public static int JT = 2131955162;

  public static int JU = 2131955225;

  public static int JV = 2131955285;

  public static int JW = 2131955337;

  public static int JX = 2131955389;

  public static int JY = 2131955464;

  public static int Ja = 2131952370;

  /**
   * Holds 2131952426, 5 above Ib (2131952421). The uppercase b fields climb by one from here to Zb
   * = 2131952442.
   */
  public static int Jb = 2131952426;

  public static int Jc = 2131952478;

  public static int Jd = 2131952530;

  public static int Je = 2131952582;

  public static int Jf = 2131952657;

  public static int Jg = 2131952709;

  public static int Jh = 2131952761;

  public static int Ji = 2131952813;

  public static int Jj = 2131952865;

  public static int Jk = 2131952918;

  public static int Jl = 2131952970;

  public static int Jm = 2131953022;

  public static int Jn = 2131953130;

  public static int Jo = 2131953182;

  public static int Jp = 2131953234;

  public static int Jq = 2131953286;

  public static int Jr = 2131953344;

  public static int Js = 2131953433;

  public static int Jt = 2131953484;

  public static int Ju = 2131953536;

  public static int Jv = 2131953589;

  public static int Jw = 2131953834;

  public static int Jx = 2131953898;

  public static int Jy = 2131953949;

  public static int Jz = 2131954001;

  /**
   * Holds 2131951663, which is J plus one. In this block Kq, KX and KY each step by more than one
   * from their J counterparts.
   */
  public static int K = 2131951663;

  public static int K0 = 2131951715;

  public static int K1 = 2131951767;

  public static int K2 = 2131951819;

  public static int K3 = 2131951871;

  public static int K4 = 2131951950;

  public static int K5 = 2131952002;

  public static int K6 = 2131952056;

  public static int K7 = 2131952108;

  public static int K8 = 2131952160;

  public static int K9 = 2131952309;

  public static int KA = 2131954054;

  public static int KB = 2131954106;

  public static int KC = 2131954158;

  public static int KD = 2131954210;

  public static int KE = 2131954262;

  public static int KF = 2131954314;

  public static int KG = 2131954366;

  public static int KH = 2131954418;

  public static int KI = 2131954470;

  public static int KJ = 2131954522;

  public static int KK = 2131954574;

  public static int KL = 2131954666;

  public static int KM = 2131954718;

  public static int KN = 2131954770;

  public static int KO = 2131954822;

  public static int KP = 2131954874;

  public static int KQ = 2131954988;

  public static int KR = 2131955040;

  public static int KS = 2131955095;

  public static int KT = 2131955163;

  public static int KU = 2131955226;

  public static int KV = 2131955286;

  public static int KW = 2131955338;

  /**
   * Holds 2131955394, 5 above JX (2131955389). LX onward climbs by one to ZX = 2131955409.
   */
  public static int KX = 2131955394;

  /**
   * Holds 2131955467, 3 above JY (2131955464). LY, MY, NY, OY and PY follow by one up to
   * 2131955472.
   */
  public static int KY = 2131955467;

  public static int Ka = 2131952371;

  public static int Kb = 2131952427;

  public static int Kc = 2131952479;

  public static int Kd = 2131952531;

  public static int Ke = 2131952583;

  public static int Kf = 2131952658;

  public static int Kg = 2131952710;

  public static int Kh = 2131952762;

  public static int Ki = 2131952814;

  public static int Kj = 2131952866;

  public static int Kk = 2131952919;

  public static int Kl = 2131952971;

  public static int Km = 2131953023;

  public static int Kn = 2131953131;

  public static int Ko = 2131953183;

  public static int Kp = 2131953235;

  /**
   * Holds 2131953293, 7 above Jq (2131953286). Lq onward climbs by one to Zq = 2131953308.
   */
  public static int Kq = 2131953293;

  public static int Kr = 2131953345;

  public static int Ks = 2131953434;

  public static int Kt = 2131953485;

  public static int Ku = 2131953537;

  public static int Kv = 2131953590;

  public static int Kw = 2131953835;

  public static int Kx = 2131953899;

  public static int Ky = 2131953950;

  public static int Kz = 2131954002;

  /**
   * Holds 2131951664, which is K plus one. L0 holds 2131951716, which is K0 plus one.
   */
  public static int L = 2131951664;

  public static int L0 = 2131951716;

  public static int L1 = 2131951768;

  public static int L2 = 2131951820;

  public static int L3 = 2131951872;

  public static int L4 = 2131951951;

  public static int L5 = 2131952003;

  public static int L6 = 2131952057;

  public static int L7 = 2131952109;

  public static int L8 = 2131952161;

  public static int L9 = 2131952310;

  public static int LA = 2131954055;

  public static int LB = 2131954107;

  public static int LC = 2131954159;

  public static int LD = 2131954211;

  public static int LE = 2131954263;

  public static int LF = 2131954315;

  public static int LG = 2131954367;

  public static int LH = 2131954419;

  public static int LI = 2131954471;

  public static int LJ = 2131954523;

  public static int LK = 2131954575;

  public static int LL = 2131954667;

  public static int LM = 2131954719;

  public static int LN = 2131954771;

  public static int LO = 2131954823;

  public static int LP = 2131954875;

  public static int LQ = 2131954989;

  public static int LR = 2131955041;

  public static int LS = 2131955096;

  public static int LT = 2131955164;

  public static int LU = 2131955227;

  public static int LV = 2131955287;

  public static int LW = 2131955339;

  public static int LX = 2131955395;

  public static int LY = 2131955468;

  public static int La = 2131952372;

  public static int Lb = 2131952428;

  public static int Lc = 2131952480;

  public static int Ld = 2131952532;

  public static int Le = 2131952584;

  public static int Lf = 2131952659;

  public static int Lg = 2131952711;

  public static int Lh = 2131952763;

  public static int Li = 2131952815;

  public static int Lj = 2131952867;

  public static int Lk = 2131952920;

  public static int Ll = 2131952972;

  public static int Lm = 2131953024;

  public static int Ln = 2131953132;

  public static int Lo = 2131953184;

  public static int Lp = 2131953236;

  public static int Lq = 2131953294;

  public static int Lr = 2131953346;

  public static int Ls = 2131953435;

  public static int Lt = 2131953486;

  public static int Lu = 2131953538;

  public static int Lv = 2131953591;

  public static int Lw = 2131953836;

  public static int Lx = 2131953900;

  public static int Ly = 2131953951;

  public static int Lz = 2131954003;

  /**
   * Holds 2131951665, which is L plus one. M9 holds 2131952311, which is L9 plus one.
   */
  public static int M = 2131951665;

  public static int M0 = 2131951717;

  public static int M1 = 2131951769;

  public static int M2 = 2131951821;

  public static int M3 = 2131951873;

  public static int M4 = 2131951952;

  public static int M5 = 2131952004;

  public static int M6 = 2131952058;

  public static int M7 = 2131952110;

  public static int M8 = 2131952162;

  public static int M9 = 2131952311;

  public static int MA = 2131954056;

  public static int MB = 2131954108;

  public static int MC = 2131954160;

  public static int MD = 2131954212;

  public static int ME = 2131954264;

  public static int MF = 2131954316;

  public static int MG = 2131954368;

  public static int MH = 2131954420;

  public static int MI = 2131954472;

  public static int MJ = 2131954524;

  public static int MK = 2131954576;

  public static int ML = 2131954668;

  public static int MM = 2131954720;

  public static int MN = 2131954772;

  public static int MO = 2131954824;

  public static int MP = 2131954876;

  public static int MQ = 2131954990;

  public static int MR = 2131955042;

  public static int MS = 2131955097;

  public static int MT = 2131955165;

  public static int MU = 2131955228;

  public static int MV = 2131955288;

  public static int MW = 2131955340;

  public static int MX = 2131955396;

  public static int MY = 2131955469;

  public static int Ma = 2131952373;

  public static int Mb = 2131952429;

  public static int Mc = 2131952481;

  public static int Md = 2131952533;

  public static int Me = 2131952585;

  public static int Mf = 2131952660;

  public static int Mg = 2131952712;

  public static int Mh = 2131952764;

  public static int Mi = 2131952816;

  public static int Mj = 2131952868;

  public static int Mk = 2131952921;

  public static int Ml = 2131952973;

  public static int Mm = 2131953025;

  public static int Mn = 2131953133;

  public static int Mo = 2131953185;

  public static int Mp = 2131953237;

  public static int Mq = 2131953295;

  public static int Mr = 2131953347;

  public static int Ms = 2131953436;

  public static int Mt = 2131953487;

  public static int Mu = 2131953539;

  public static int Mv = 2131953592;

  public static int Mw = 2131953837;

  public static int Mx = 2131953901;

  public static int My = 2131953952;

  public static int Mz = 2131954004;

  /**
   * Holds 2131951666, which is M plus one. N0 holds 2131951718, which is M0 plus one.
   */
  public static int N = 2131951666;

  public static int N0 = 2131951718;

  public static int N1 = 2131951770;

  public static int N2 = 2131951822;

  public static int N3 = 2131951874;

  public static int N4 = 2131951953;

  public static int N5 = 2131952005;

  public static int N6 = 2131952059;

  public static int N7 = 2131952111;

  public static int N8 = 2131952163;

  public static int N9 = 2131952312;

  public static int NA = 2131954057;

  public static int NB = 2131954109;

  public static int NC = 2131954161;

  public static int ND = 2131954213;

  public static int NE = 2131954265;

  public static int NF = 2131954317;

  public static int NG = 2131954369;

  public static int NH = 2131954421;

  public static int NI = 2131954473;

  public static int NJ = 2131954525;

  public static int NK = 2131954577;

  public static int NL = 2131954669;

  public static int NM = 2131954721;

  public static int NN = 2131954773;

  public static int NO = 2131954825;

  public static int NP = 2131954877;

  public static int NQ = 2131954991;

  public static int NR = 2131955043;

  public static int NS = 2131955098;

  public static int NT = 2131955166;

  public static int NU = 2131955229;

  public static int NV = 2131955289;

  public static int NW = 2131955341;

  public static int NX = 2131955397;

  public static int NY = 2131955470;

  public static int Na = 2131952374;

  public static int Nb = 2131952430;

  public static int Nc = 2131952482;

  public static int Nd = 2131952534;

  public static int Ne = 2131952586;

  public static int Nf = 2131952661;

  public static int Ng = 2131952713;

  public static int Nh = 2131952765;

  public static int Ni = 2131952817;

  public static int Nj = 2131952869;

  public static int Nk = 2131952922;

  public static int Nl = 2131952974;

  public static int Nm = 2131953026;

  public static int Nn = 2131953134;

  public static int No = 2131953186;

  public static int Np = 2131953238;

  public static int Nq = 2131953296;

  public static int Nr = 2131953348;

  public static int Ns = 2131953437;

  public static int Nt = 2131953488;

  public static int Nu = 2131953540;

  public static int Nv = 2131953593;

  public static int Nw = 2131953838;

  public static int Nx = 2131953902;

  public static int Ny = 2131953953;

  public static int Nz = 2131954005;

  /**
   * Holds 2131951667, which is N plus one. In this block OS is 6 above NS instead of 1.
   */
  public static int O = 2131951667;

  public static int O0 = 2131951719;

  public static int O1 = 2131951771;

  public static int O2 = 2131951823;

  public static int O3 = 2131951875;

  public static int O4 = 2131951954;

  public static int O5 = 2131952006;

  public static int O6 = 2131952060;

  public static int O7 = 2131952112;

  public static int O8 = 2131952164;

  public static int O9 = 2131952313;

  public static int OA = 2131954058;

  public static int OB = 2131954110;

  public static int OC = 2131954162;

  public static int OD = 2131954214;

  public static int OE = 2131954266;

  public static int OF = 2131954318;

  public static int OG = 2131954370;

  public static int OH = 2131954422;

  public static int OI = 2131954474;

  public static int OJ = 2131954526;

  public static int OK = 2131954578;

  public static int OL = 2131954670;

  public static int OM = 2131954722;

  public static int ON = 2131954774;

  public static int OO = 2131954826;

  public static int OP = 2131954878;

  public static int OQ = 2131954992;

  public static int OR = 2131955044;

  /**
   * Holds 2131955104, 6 above NS (2131955098). PS follows at 2131955105.
   */
  public static int OS = 2131955104;

  public static int OT = 2131955167;

  public static int OU = 2131955230;

  public static int OV = 2131955290;

  public static int OW = 2131955342;

  public static int OX = 2131955398;

  public static int OY = 2131955471;

  public static int Oa = 2131952375;

  public static int Ob = 2131952431;

  public static int Oc = 2131952483;

  public static int Od = 2131952535;

  public static int Oe = 2131952587;

  public static int Of = 2131952662;

  public static int Og = 2131952714;

  public static int Oh = 2131952766;

  public static int Oi = 2131952818;

  public static int Oj = 2131952870;

  public static int Ok = 2131952923;

  public static int Ol = 2131952975;

  public static int Om = 2131953027;

  public static int On = 2131953135;

  public static int Oo = 2131953187;

  public static int Op = 2131953239;

  public static int Oq = 2131953297;

  public static int Or = 2131953349;

  public static int Os = 2131953438;

  public static int Ot = 2131953489;

  public static int Ou = 2131953541;

  public static int Ov = 2131953594;

  public static int Ow = 2131953839;

  public static int Ox = 2131953903;

  public static int Oy = 2131953954;

  public static int Oz = 2131954006;

  /**
   * Holds 2131951668, which is O plus one. P0 holds 2131951720, which is O0 plus one.
   */
  public static int P = 2131951668;

  public static int P0 = 2131951720;

  public static int P1 = 2131951772;

  public static int P2 = 2131951824;

  public static int P3 = 2131951876;

  public static int P4 = 2131951955;

  public static int P5 = 2131952007;

  public static int P6 = 2131952061;

  public static int P7 = 2131952113;

  public static int P8 = 2131952165;

  public static int P9 = 2131952314;

  public static int PA = 2131954059;

  public static int PB = 2131954111;

  public static int PC = 2131954163;

  public static int PD = 2131954215;

  public static int PE = 2131954267;

  public static int PF = 2131954319;

  public static int PG = 2131954371;

  public static int PH = 2131954423;

  public static int PI = 2131954475;

  public static int PJ = 2131954527;

  public static int PK = 2131954579;

  public static int PL = 2131954671;

  public static int PM = 2131954723;

  public static int PN = 2131954775;

  public static int PO = 2131954827;

  public static int PP = 2131954879;

  public static int PQ = 2131954993;

  public static int PR = 2131955045;

  public static int PS = 2131955105;

  public static int PT = 2131955168;

  public static int PU = 2131955231;

  public static int PV = 2131955291;

  public static int PW = 2131955343;

  public static int PX = 2131955399;

  public static int PY = 2131955472;

  public static int Pa = 2131952376;

  public static int Pb = 2131952432;

  public static int Pc = 2131952484;

  public static int Pd = 2131952536;

  public static int Pe = 2131952588;

  public static int Pf = 2131952663;

  public static int Pg = 2131952715;

  public static int Ph = 2131952767;

  public static int Pi = 2131952819;

  public static int Pj = 2131952871;

  public static int Pk = 2131952924;

  public static int Pl = 2131952976;

  public static int Pm = 2131953028;

  public static int Pn = 2131953136;

  public static int Po = 2131953188;

  public static int Pp = 2131953240;

  public static int Pq = 2131953298;

  public static int Pr = 2131953350;

  public static int Ps = 2131953439;

  public static int Pt = 2131953490;

  public static int Pu = 2131953542;

  public static int Pv = 2131953595;

  public static int Pw = 2131953840;

  public static int Px = 2131953904;

  public static int Py = 2131953955;

  public static int Pz = 2131954007;

  /**
   * Holds 2131951669, which is P plus one. In this block QS is 2 above PS.
   */
  public static int Q = 2131951669;

  public static int Q0 = 2131951721;

  public static int Q1 = 2131951773;

  public static int Q2 = 2131951825;

  public static int Q3 = 2131951877;

  public static int Q4 = 2131951956;

  public static int Q5 = 2131952008;

  public static int Q6 = 2131952062;

  public static int Q7 = 2131952114;

  public static int Q8 = 2131952166;

  public static int Q9 = 2131952315;

  public static int QA = 2131954060;

  public static int QB = 2131954112;

  public static int QC = 2131954164;

  public static int QD = 2131954216;

  public static int QE = 2131954268;

  public static int QF = 2131954320;

  public static int QG = 2131954372;

  public static int QH = 2131954424;

  public static int QI = 2131954476;

  public static int QJ = 2131954528;

  public static int QK = 2131954580;

  public static int QL = 2131954672;

  public static int QM = 2131954724;

  public static int QN = 2131954776;

  public static int QO = 2131954828;

  public static int QP = 2131954880;

  public static int QQ = 2131954994;

  public static int QR = 2131955046;

  /**
   * Holds 2131955107, 2 above PS (2131955105). RS onward climbs by one to ZS = 2131955116.
   */
  public static int QS = 2131955107;

  public static int QT = 2131955169;

  public static int QU = 2131955232;

  public static int QV = 2131955292;

  public static int QW = 2131955344;

  public static int QX = 2131955400;

  public static int Qa = 2131952377;

  public static int Qb = 2131952433;

  public static int Qc = 2131952485;

  public static int Qd = 2131952537;

  public static int Qe = 2131952589;

  public static int Qf = 2131952664;

  public static int Qg = 2131952716;

  public static int Qh = 2131952768;

  public static int Qi = 2131952820;

  public static int Qj = 2131952872;

  public static int Qk = 2131952925;

  public static int Ql = 2131952977;

  public static int Qm = 2131953029;

  public static int Qn = 2131953137;

  public static int Qo = 2131953189;

  public static int Qp = 2131953241;

  public static int Qq = 2131953299;

  public static int Qr = 2131953351;

  public static int Qs = 2131953440;

  public static int Qt = 2131953491;

  public static int Qu = 2131953543;

  public static int Qv = 2131953596;

  public static int Qw = 2131953841;

  public static int Qx = 2131953905;

  public static int Qy = 2131953956;

  public static int Qz = 2131954008;

  /**
   * Holds 2131951670, which is Q plus one. R0 holds 2131951722, which is Q0 plus one.
   */
  public static int R = 2131951670;

  public static int R0 = 2131951722;

  public static int R1 = 2131951774;

  public static int R2 = 2131951826;

  public static int R3 = 2131951878;

  public static int R4 = 2131951957;

  public static int R5 = 2131952009;

  public static int R6 = 2131952063;

  public static int R7 = 2131952115;

  public static int R8 = 2131952167;

  public static int R9 = 2131952316;

  public static int RA = 2131954061;

  public static int RB = 2131954113;

  public static int RC = 2131954165;

  public static int RD = 2131954217;

  public static int RE = 2131954269;

  public static int RF = 2131954321;

  public static int RG = 2131954373;

  public static int RH = 2131954425;

  public static int RI = 2131954477;

  public static int RJ = 2131954529;

  public static int RK = 2131954581;

  public static int RL = 2131954673;

  public static int RM = 2131954725;

  public static int RN = 2131954777;

  public static int RO = 2131954829;

  public static int RP = 2131954881;

  public static int RQ = 2131954995;

  public static int RR = 2131955047;

  public static int RS = 2131955108;

  public static int RT = 2131955170;

  public static int RU = 2131955233;

  public static int RV = 2131955293;

  public static int RW = 2131955345;

  public static int RX = 2131955401;

  public static int Ra = 2131952378;

  public static int Rb = 2131952434;

  public static int Rc = 2131952486;

  public static int Rd = 2131952538;

  public static int Re = 2131952590;

  public static int Rf = 2131952665;

  public static int Rg = 2131952717;

  public static int Rh = 2131952769;

  public static int Ri = 2131952821;

  public static int Rj = 2131952873;

  public static int Rk = 2131952926;

  public static int Rl = 2131952978;

  public static int Rm = 2131953030;

  public static int Rn = 2131953138;

  public static int Ro = 2131953190;

  public static int Rp = 2131953242;

  public static int Rq = 2131953300;

  public static int Rr = 2131953352;

  public static int Rs = 2131953441;

  public static int Rt = 2131953492;

  public static int Ru = 2131953544;

  public static int Rv = 2131953597;

  public static int Rw = 2131953842;

  public static int Rx = 2131953906;

  public static int Ry = 2131953957;

  public static int Rz = 2131954009;

  /**
   * Holds 2131951671, which is R plus one. S0 holds 2131951723, which is R0 plus one.
   */
  public static int S = 2131951671;

  public static int S0 = 2131951723;

  public static int S1 = 2131951775;

  public static int S2 = 2131951827;

  public static int S3 = 2131951879;

  public static int S4 = 2131951958;

  public static int S5 = 2131952010;

  public static int S6 = 2131952064;

  public static int S7 = 2131952116;

  public static int S8 = 2131952168;

  public static int S9 = 2131952317;

  public static int SA = 2131954062;

  public static int SB = 2131954114;

  public static int SC = 2131954166;

  public static int SD = 2131954218;

  public static int SE = 2131954270;

  public static int SF = 2131954322;

  public static int SG = 2131954374;

  public static int SH = 2131954426;

  public static int SI = 2131954478;

  public static int SJ = 2131954530;

  public static int SK = 2131954582;

  public static int SL = 2131954674;

  public static int SM = 2131954726;

  public static int SN = 2131954778;

  public static int SO = 2131954830;

  public static int SP = 2131954882;

  public static int SQ = 2131954996;

  public static int SR = 2131955048;

  public static int SS = 2131955109;

  public static int ST = 2131955171;

  public static int SU = 2131955234;

  public static int SV = 2131955294;

  public static int SW = 2131955346;

  public static int SX = 2131955402;

  public static int Sa = 2131952379;

  public static int Sb = 2131952435;

  public static int Sc = 2131952487;

  public static int Sd = 2131952539;

  public static int Se = 2131952591;

  public static int Sf = 2131952666;

  public static int Sg = 2131952718;

  public static int Sh = 2131952770;

  public static int Si = 2131952822;

  public static int Sj = 2131952874;

  public static int Sk = 2131952927;

  public static int Sl = 2131952979;

  public static int Sm = 2131953031;

  public static int Sn = 2131953139;

  public static int So = 2131953191;

  public static int Sp = 2131953243;

  public static int Sq = 2131953301;

  public static int Sr = 2131953353;

  public static int Ss = 2131953442;

  public static int St = 2131953493;

  public static int Su = 2131953545;

  public static int Sv = 2131953598;

  public static int Sw = 2131953843;

  public static int Sx = 2131953907;

  public static int Sy = 2131953958;

  public static int Sz = 2131954010;

  /**
   * Holds 2131951672, which is S plus one. T0 holds 2131951724, which is S0 plus one.
   */
  public static int T = 2131951672;

  public static int T0 = 2131951724;

  public static int T1 = 2131951776;

  public static int T2 = 2131951828;

  public static int T3 = 2131951880;

  public static int T4 = 2131951959;

  public static int T5 = 2131952011;

  public static int T6 = 2131952065;

  public static int T7 = 2131952117;

  public static int T8 = 2131952169;

  public static int T9 = 2131952318;

  public static int TA = 2131954063;

  public static int TB = 2131954115;

  public static int TC = 2131954167;

  public static int TD = 2131954219;

  public static int TE = 2131954271;

  public static int TF = 2131954323;

  public static int TG = 2131954375;

  public static int TH = 2131954427;

  public static int TI = 2131954479;

  public static int TJ = 2131954531;

  public static int TK = 2131954583;

  public static int TL = 2131954675;

  public static int TM = 2131954727;

  public static int TN = 2131954779;

  public static int TO = 2131954831;

  public static int TP = 2131954883;

  public static int TQ = 2131954997;

  public static int TR = 2131955049;

  public static int TS = 2131955110;

  public static int TT = 2131955172;

  public static int TU = 2131955235;

  public static int TV = 2131955295;

  public static int TW = 2131955347;

  public static int TX = 2131955403;

  public static int Ta = 2131952380;

  public static int Tb = 2131952436;

  public static int Tc = 2131952488;

  public static int Td = 2131952540;

  public static int Te = 2131952592;

  public static int Tf = 2131952667;

  public static int Tg = 2131952719;

  public static int Th = 2131952771;

  public static int Ti = 2131952823;

  public static int Tj = 2131952875;

  public static int Tk = 2131952928;

  public static int Tl = 2131952980;

  public static int Tm = 2131953032;

  public static int Tn = 2131953140;

  public static int To = 2131953192;

  public static int Tp = 2131953244;

  public static int Tq = 2131953302;

  public static int Tr = 2131953354;

  public static int Ts = 2131953443;

  public static int Tt = 2131953494;

  public static int Tu = 2131953546;

  public static int Tv = 2131953599;

  public static int Tw = 2131953844;

  public static int Tx = 2131953908;

  public static int Ty = 2131953959;

  public static int Tz = 2131954011;

  /**
   * Holds 2131951673, which is T plus one. U0 holds 2131951725, which is T0 plus one.
   */
  public static int U = 2131951673;

  public static int U0 = 2131951725;

  public static int U1 = 2131951777;

  public static int U2 = 2131951829;

  public static int U3 = 2131951881;

  public static int U4 = 2131951960;

  public static int U5 = 2131952012;

  public static int U6 = 2131952066;

  public static int U7 = 2131952118;

  public static int U8 = 2131952170;

  public static int U9 = 2131952319;

  public static int UA = 2131954064;

  public static int UB = 2131954116;

  public static int UC = 2131954168;

  public static int UD = 2131954220;

  public static int UE = 2131954272;

  public static int UF = 2131954324;

  public static int UG = 2131954376;

  public static int UH = 2131954428;

  public static int UI = 2131954480;

  public static int UJ = 2131954532;

  public static int UK = 2131954584;

  public static int UL = 2131954676;

  public static int UM = 2131954728;

  public static int UN = 2131954780;

  public static int UO = 2131954832;

  public static int UP = 2131954884;

  public static int UQ = 2131954998;

  public static int UR = 2131955050;

  public static int US = 2131955111;

  public static int UT = 2131955173;

  public static int UU = 2131955236;

  public static int UV = 2131955296;

  public static int UW = 2131955348;

  public static int UX = 2131955404;

  public static int Ua = 2131952381;

  public static int Ub = 2131952437;

  public static int Uc = 2131952489;

  public static int Ud = 2131952541;

  public static int Ue = 2131952593;

  public static int Uf = 2131952668;

  public static int Ug = 2131952720;

  public static int Uh = 2131952772;

  public static int Ui = 2131952824;

  public static int Uj = 2131952876;

  public static int Uk = 2131952929;

  public static int Ul = 2131952981;

  public static int Um = 2131953033;

  public static int Un = 2131953141;

  public static int Uo = 2131953193;

  public static int Up = 2131953245;

  public static int Uq = 2131953303;

  public static int Ur = 2131953355;

  public static int Us = 2131953444;

  public static int Ut = 2131953495;

  public static int Uu = 2131953547;

  public static int Uv = 2131953600;

  public static int Uw = 2131953845;

  public static int Ux = 2131953909;

  public static int Uy = 2131953960;

  public static int Uz = 2131954012;

  /**
   * Holds 2131951674, which is U plus one. V0 holds 2131951726, which is U0 plus one.
   */
  public static int V = 2131951674;

  public static int V0 = 2131951726;

  public static int V1 = 2131951778;

  public static int V2 = 2131951830;

  public static int V3 = 2131951882;

  public static int V4 = 2131951961;

  public static int V5 = 2131952013;

  public static int V6 = 2131952067;

  public static int V7 = 2131952119;

  public static int V8 = 2131952171;

  public static int V9 = 2131952320;

  public static int VA = 2131954065;

  public static int VB = 2131954117;

  public static int VC = 2131954169;

  public static int VD = 2131954221;

  public static int VE = 2131954273;

  public static int VF = 2131954325;

  public static int VG = 2131954377;

  public static int VH = 2131954429;

  public static int VI = 2131954481;

  public static int VJ = 2131954533;

  public static int VK = 2131954585;

  public static int VL = 2131954677;

  public static int VM = 2131954729;

  public static int VN = 2131954781;

  public static int VO = 2131954833;

  public static int VP = 2131954885;

  public static int VQ = 2131954999;

  public static int VR = 2131955051;

  public static int VS = 2131955112;

  public static int VT = 2131955174;

  public static int VU = 2131955237;

  public static int VV = 2131955297;

  public static int VW = 2131955349;

  public static int VX = 2131955405;

  public static int Va = 2131952382;

  public static int Vb = 2131952438;

  public static int Vc = 2131952490;

  public static int Vd = 2131952542;

  public static int Ve = 2131952594;

  public static int Vf = 2131952669;

  public static int Vg = 2131952721;

  public static int Vh = 2131952773;

  public static int Vi = 2131952825;

  public static int Vj = 2131952877;

  public static int Vk = 2131952930;

  public static int Vl = 2131952982;

  public static int Vm = 2131953034;

  public static int Vn = 2131953142;

  public static int Vo = 2131953194;

  public static int Vp = 2131953246;

  public static int Vq = 2131953304;

  public static int Vr = 2131953356;

  public static int Vs = 2131953445;

  public static int Vt = 2131953496;

  public static int Vu = 2131953548;

  public static int Vv = 2131953601;

  public static int Vw = 2131953846;

  public static int Vx = 2131953910;

  public static int Vy = 2131953961;

  public static int Vz = 2131954013;

  /**
   * Holds 2131951675, which is V plus one. W0 holds 2131951727, which is V0 plus one.
   */
  public static int W = 2131951675;

  public static int W0 = 2131951727;

  public static int W1 = 2131951779;

  public static int W2 = 2131951831;

  public static int W3 = 2131951883;

  public static int W4 = 2131951962;

  public static int W5 = 2131952014;

  public static int W6 = 2131952068;

  public static int W7 = 2131952120;

  public static int W8 = 2131952172;

  public static int W9 = 2131952321;

  public static int WA = 2131954066;

  public static int WB = 2131954118;

  public static int WC = 2131954170;

  public static int WD = 2131954222;

  public static int WE = 2131954274;

  public static int WF = 2131954326;

  public static int WG = 2131954378;

  public static int WH = 2131954430;

  public static int WI = 2131954482;

  public static int WJ = 2131954534;

  public static int WK = 2131954586;

  public static int WL = 2131954678;

  public static int WM = 2131954730;

  public static int WN = 2131954782;

  public static int WO = 2131954834;

  public static int WP = 2131954886;

  public static int WQ = 2131955000;

  public static int WR = 2131955052;

  public static int WS = 2131955113;

  public static int WT = 2131955175;

  public static int WU = 2131955238;

  public static int WV = 2131955298;

  public static int WW = 2131955350;

  public static int WX = 2131955406;

  public static int Wa = 2131952383;

  public static int Wb = 2131952439;

  public static int Wc = 2131952491;

  public static int Wd = 2131952543;

  public static int We = 2131952595;

  public static int Wf = 2131952670;

  public static int Wg = 2131952722;

  public static int Wh = 2131952774;

  public static int Wi = 2131952826;

  public static int Wj = 2131952878;

  public static int Wk = 2131952931;

  public static int Wl = 2131952983;

  public static int Wm = 2131953035;

  public static int Wn = 2131953143;

  public static int Wo = 2131953195;

  public static int Wp = 2131953247;

  public static int Wq = 2131953305;

  public static int Wr = 2131953357;

  public static int Ws = 2131953446;

  public static int Wt = 2131953497;

  public static int Wu = 2131953549;

  public static int Wv = 2131953602;

  public static int Ww = 2131953847;

  public static int Wx = 2131953911;

  public static int Wy = 2131953962;

  public static int Wz = 2131954014;

  /**
   * Holds 2131951676, which is W plus one. X0 holds 2131951728, which is W0 plus one.
   */
  public static int X = 2131951676;

  public static int X0 = 2131951728;

  public static int X1 = 2131951780;

  public static int X2 = 2131951832;

  public static int X3 = 2131951884;

  public static int X4 = 2131951963;

  public static int X5 = 2131952015;

  public static int X6 = 2131952069;

  public static int X7 = 2131952121;

  public static int X8 = 2131952173;

  public static int X9 = 2131952322;

  public static int XA = 2131954067;

  public static int XB = 2131954119;

  public static int XC = 2131954171;

  public static int XD = 2131954223;

  public static int XE = 2131954275;

  public static int XF = 2131954327;

  public static int XG = 2131954379;

  public static int XH = 2131954431;

  public static int XI = 2131954483;

  public static int XJ = 2131954535;

  public static int XK = 2131954587;

  public static int XL = 2131954679;

  public static int XM = 2131954731;

  public static int XN = 2131954783;

  public static int XO = 2131954835;

  public static int XP = 2131954887;

  public static int XQ = 2131955001;

  public static int XR = 2131955053;

  public static int XS = 2131955114;

  public static int XT = 2131955176;

  public static int XU = 2131955239;

  public static int XV = 2131955299;

  public static int XW = 2131955351;

  public static int XX = 2131955407;

  public static int Xa = 2131952384;

  public static int Xb = 2131952440;

  public static int Xc = 2131952492;

  public static int Xd = 2131952544;

  public static int Xe = 2131952596;

  public static int Xf = 2131952671;

  public static int Xg = 2131952723;

  public static int Xh = 2131952775;

  public static int Xi = 2131952827;

  public static int Xj = 2131952879;

  public static int Xk = 2131952932;

  public static int Xl = 2131952984;

  public static int Xm = 2131953036;

  public static int Xn = 2131953144;

  public static int Xo = 2131953196;

  public static int Xp = 2131953248;

  public static int Xq = 2131953306;

  public static int Xr = 2131953358;

  public static int Xs = 2131953447;

  public static int Xt = 2131953498;

  public static int Xu = 2131953550;

  public static int Xv = 2131953603;

  public static int Xw = 2131953848;

  public static int Xx = 2131953912;

  public static int Xy = 2131953963;

  public static int Xz = 2131954015;

  /**
   * Holds 2131951677, which is X plus one. In this block YU is 9 above XU.
   */
  public static int Y = 2131951677;

  public static int Y0 = 2131951729;

  public static int Y1 = 2131951781;

  public static int Y2 = 2131951833;

  public static int Y3 = 2131951885;

  public static int Y4 = 2131951964;

  public static int Y5 = 2131952016;

  public static int Y6 = 2131952070;

  public static int Y7 = 2131952122;

  public static int Y8 = 2131952174;

  public static int Y9 = 2131952323;

  public static int YA = 2131954068;

  public static int YB = 2131954120;

  public static int YC = 2131954172;

  public static int YD = 2131954224;

  public static int YE = 2131954276;

  public static int YF = 2131954328;

  public static int YG = 2131954380;

  public static int YH = 2131954432;

  public static int YI = 2131954484;

  public static int YJ = 2131954536;

  public static int YK = 2131954588;

  public static int YL = 2131954680;

  public static int YM = 2131954732;

  public static int YN = 2131954784;

  public static int YO = 2131954836;

  public static int YP = 2131954888;

  public static int YQ = 2131955002;

  public static int YR = 2131955054;

  public static int YS = 2131955115;

  public static int YT = 2131955177;

  /**
   * Holds 2131955248, 9 above XU (2131955239). ZU follows at 2131955249, and the next value, aV =
   * 2131955250, opens the V band.
   */
  public static int YU = 2131955248;

  public static int YV = 2131955300;

  public static int YW = 2131955352;

  public static int YX = 2131955408;

  public static int Ya = 2131952385;

  public static int Yb = 2131952441;

  public static int Yc = 2131952493;

  public static int Yd = 2131952545;

  public static int Ye = 2131952597;

  public static int Yf = 2131952672;

  public static int Yg = 2131952724;

  public static int Yh = 2131952776;

  public static int Yi = 2131952828;

  public static int Yj = 2131952880;

  public static int Yk = 2131952933;

  public static int Yl = 2131952985;

  public static int Ym = 2131953037;

  public static int Yn = 2131953145;

  public static int Yo = 2131953197;

  public static int Yp = 2131953249;

  public static int Yq = 2131953307;

  public static int Yr = 2131953359;

  public static int Ys = 2131953448;

  public static int Yt = 2131953499;

  public static int Yu = 2131953551;

  public static int Yv = 2131953604;

  public static int Yw = 2131953849;

  public static int Yx = 2131953913;

  public static int Yy = 2131953964;

  public static int Yz = 2131954016;

  /**
   * Holds 2131951678, the top of the single-character band. The next value, a0 = 2131951679, opens
   * the 0 band.
   */
  public static int Z = 2131951678;

  public static int Z0 = 2131951730;

  public static int Z1 = 2131951782;

  public static int Z2 = 2131951834;

  public static int Z3 = 2131951886;

  public static int Z4 = 2131951965;

  public static int Z5 = 2131952017;

  public static int Z6 = 2131952071;

  public static int Z7 = 2131952123;

  public static int Z8 = 2131952175;

  public static int Z9 = 2131952324;

  public static int ZA = 2131954069;

  public static int ZB = 2131954121;

  public static int ZC = 2131954173;

  public static int ZD = 2131954225;

  public static int ZE = 2131954277;

  public static int ZF = 2131954329;

  public static int ZG = 2131954381;

  public static int ZH = 2131954433;

  public static int ZI = 2131954485;

  public static int ZJ = 2131954537;

  public static int ZK = 2131954589;

  public static int ZL = 2131954681;

  public static int ZM = 2131954733;

  public static int ZN = 2131954785;

  public static int ZO = 2131954837;

  public static int ZP = 2131954889;

  public static int ZQ = 2131955003;

  public static int ZR = 2131955055;

  public static int ZS = 2131955116;

  public static int ZT = 2131955178;

  public static int ZU = 2131955249;

  public static int ZV = 2131955301;

  public static int ZW = 2131955353;

  public static int ZX = 2131955409;

  public static int Za = 2131952386;

  public static int Zb = 2131952442;

  public static int Zc = 2131952494;

  public static int Zd = 2131952546;

  public static int Ze = 2131952598;

  public static int Zf = 2131952673;

  public static int Zg = 2131952725;

  public static int Zh = 2131952777;

  public static int Zi = 2131952829;

  public static int Zj = 2131952881;

  public static int Zk = 2131952934;

  public static int Zl = 2131952986;

  public static int Zm = 2131953038;

  public static int Zn = 2131953146;

  public static int Zo = 2131953198;

  public static int Zp = 2131953250;

  public static int Zq = 2131953308;

  public static int Zr = 2131953360;

  public static int Zs = 2131953449;

  public static int Zt = 2131953500;

  public static int Zu = 2131953552;

  public static int Zv = 2131953605;

  public static int Zw = 2131953850;

  public static int Zx = 2131953914;

  public static int Zy = 2131953965;

  public static int Zz = 2131954017;

  /**
   * Declared after every uppercase-first field, yet holds 2131951627, the smallest value in the
   * class. In every band the lowercase half precedes the uppercase half, so for example a0 =
   * 2131951679 lies 26 below A0 = 2131951705.
   */
  public static int a = 2131951627;

  public static int a0 = 2131951679;

  public static int a1 = 2131951731;

  public static int a2 = 2131951783;

  public static int a3 = 2131951835;

  public static int a4 = 2131951887;

  public static int a5 = 2131951966;

  public static int a6 = 2131952018;

  public static int a7 = 2131952072;

  public static int a8 = 2131952124;

  public static int a9 = 2131952176;

  public static int aA = 2131954018;

  public static int aB = 2131954070;

  public static int aC = 2131954122;

  public static int aD = 2131954174;

  public static int aE = 2131954226;

  public static int aF = 2131954278;

  public static int aG = 2131954330;

  public static int aH = 2131954382;

  public static int aI = 2131954434;

  public static int aJ = 2131954486;

  public static int aK = 2131954538;

  public static int aL = 2131954590;

  public static int aM = 2131954682;

  public static int aN = 2131954734;

  public static int aO = 2131954786;

  public static int aP = 2131954838;

  public static int aQ = 2131954890;

  public static int aR = 2131955004;

  public static int aS = 2131955056;

  public static int aT = 2131955117;

  public static int aU = 2131955179;

  public static int aV = 2131955250;

  public static int aW = 2131955302;

  public static int aX = 2131955354;

  public static int aY = 2131955410;

  public static int aa = 2131952325;

  public static int ab = 2131952387;

  public static int ac = 2131952443;

  public static int ad = 2131952495;

  public static int ae = 2131952547;

  public static int af = 2131952599;

  public static int ag = 2131952674;

  public static int ah = 2131952726;

  public static int ai = 2131952778;

  public static int aj = 2131952830;

  public static int ak = 2131952882;

  public static int al = 2131952935;

  public static int am = 2131952987;

  public static int an = 2131953039;

  public static int ao = 2131953147;

  public static int ap = 2131953199;

  public static int aq = 2131953251;

  public static int ar = 2131953309;

  public static int as = 2131953361;

  public static int at = 2131953450;

  public static int au = 2131953501;

  public static int av = 2131953553;

  /**
   * Holds 2131953607, 2 above Zv (2131953605). bw follows at 2131953608.
   */
  public static int aw = 2131953607;

  public static int ax = 2131953851;

  public static int ay = 2131953915;

  public static int az = 2131953966;

  /**
   * Holds 2131951628, which is a plus one. b9 = 2131952177 is the last lowercase 9 field before
   * the first jump in that band.
   */
  public static int b = 2131951628;

  public static int b0 = 2131951680;

  public static int b1 = 2131951732;

  public static int b2 = 2131951784;

  public static int b3 = 2131951836;

  public static int b4 = 2131951888;

  public static int b5 = 2131951967;

  public static int b6 = 2131952019;

  public static int b7 = 2131952073;

  public static int b8 = 2131952125;

  public static int b9 = 2131952177;

  public static int bA = 2131954019;

  public static int bB = 2131954071;

  public static int bC = 2131954123;

  public static int bD = 2131954175;

  public static int bE = 2131954227;

  public static int bF = 2131954279;

  public static int bG = 2131954331;

  public static int bH = 2131954383;

  public static int bI = 2131954435;

  public static int bJ = 2131954487;

  public static int bK = 2131954539;

  public static int bL = 2131954591;

  public static int bM = 2131954683;

  public static int bN = 2131954735;

  public static int bO = 2131954787;

  public static int bP = 2131954839;

  public static int bQ = 2131954891;

  public static int bR = 2131955005;

  public static int bS = 2131955057;

  public static int bT = 2131955118;

  /**
   * Holds 2131955186, 7 above aU (2131955179). cU through iU climb by one from here to 2131955193.
   */
  public static int bU = 2131955186;

  public static int bV = 2131955251;

  public static int bW = 2131955303;

  public static int bX = 2131955355;

  public static int bY = 2131955411;

  public static int ba = 2131952326;

  public static int bb = 2131952388;

  public static int bc = 2131952444;

  public static int bd = 2131952496;

  public static int be = 2131952548;

  public static int bf = 2131952600;

  public static int bg = 2131952675;

  public static int bh = 2131952727;

  public static int bi = 2131952779;

  public static int bj = 2131952831;

  public static int bk = 2131952883;

  public static int bl = 2131952936;

  public static int bm = 2131952988;

  public static int bn = 2131953040;

  public static int bo = 2131953148;

  public static int bp = 2131953200;

  public static int bq = 2131953252;

  public static int br = 2131953310;

  public static int bs = 2131953362;

  public static int bt = 2131953451;

  public static int bu = 2131953502;

  public static int bv = 2131953554;

  public static int bw = 2131953608;

  public static int bx = 2131953852;

  public static int bz = 2131953967;

  public static int c = 2131951629;

  public static int c0 = 2131951681;

  public static int c1 = 2131951733;

  public static int c2 = 2131951785;

  public static int c3 = 2131951837;

  public static int c4 = 2131951889;

  public static int c5 = 2131951968;

  public static int c6 = 2131952020;

  public static int c7 = 2131952074;

  public static int c8 = 2131952126;

  /**
   * Holds 2131952233, 56 above b9 (2131952177). d9 follows at 2131952234.
   */
  public static int c9 = 2131952233;

  public static int cA = 2131954020;

  public static int cB = 2131954072;

  public static int cC = 2131954124;

  public static int cD = 2131954176;

  public static int cE = 2131954228;

  public static int cF = 2131954280;

  public static int cG = 2131954332;

  public static int cH = 2131954384;

  public static int cI = 2131954436;

  public static int cJ = 2131954488;

  public static int cK = 2131954540;

  public static int cL = 2131954592;

  public static int cM = 2131954684;

  public static int cN = 2131954736;

  public static int cO = 2131954788;

  public static int cP = 2131954840;

  public static int cQ = 2131954892;

  public static int cR = 2131955006;

  public static int cS = 2131955058;

  public static int cT = 2131955119;

  public static int cU = 2131955187;

  public static int cV = 2131955252;

  public static int cW = 2131955304;

  public static int cX = 2131955356;

  /**
   * Holds 2131955421, 10 above bY (2131955411). dY and eY follow at 2131955422 and 2131955423.
   */
  public static int cY = 2131955421;

  public static int ca = 2131952327;

  public static int cb = 2131952389;

  public static int cc = 2131952445;

  public static int cd = 2131952497;

  public static int ce = 2131952549;

  public static int cf = 2131952601;

  public static int cg = 2131952676;

  public static int ch = 2131952728;

  public static int ci = 2131952780;

  public static int cj = 2131952832;

  public static int ck = 2131952884;

  public static int cl = 2131952937;

  public static int cm = 2131952989;

  public static int cn = 2131953041;

  public static int co = 2131953149;

  public static int cp = 2131953201;

  public static int cq = 2131953253;

  public static int cr = 2131953311;

  public static int cs = 2131953363;

  public static int ct = 2131953452;

  public static int cu = 2131953503;

  public static int cv = 2131953555;

  public static int cw = 2131953609;

  public static int cx = 2131953853;

  public static int cy = 2131953916;

  public static int cz = 2131953968;

  public static int d = 2131951630;

  public static int d0 = 2131951682;

  public static int d1 = 2131951734;

  public static int d2 = 2131951786;

  public static int d3 = 2131951838;

  public static int d4 = 2131951890;

  public static int d5 = 2131951969;

  public static int d6 = 2131952021;

  public static int d7 = 2131952075;

  public static int d8 = 2131952127;

  public static int d9 = 2131952234;

  public static int dA = 2131954021;

  public static int dB = 2131954073;

  public static int dC = 2131954125;

  public static int dD = 2131954177;

  public static int dE = 2131954229;

  public static int dF = 2131954281;

  public static int dG = 2131954333;

  public static int dH = 2131954385;

  public static int dI = 2131954437;

  public static int dJ = 2131954489;

  public static int dK = 2131954541;

  public static int dL = 2131954593;

  public static int dM = 2131954685;

  public static int dN = 2131954737;

  public static int dO = 2131954789;

  public static int dP = 2131954841;

  public static int dQ = 2131954893;

  public static int dR = 2131955007;

  public static int dS = 2131955059;

  public static int dT = 2131955120;

  public static int dU = 2131955188;

  public static int dV = 2131955253;

  public static int dW = 2131955305;

  public static int dX = 2131955357;

  public static int dY = 2131955422;

  public static int da = 2131952328;

  public static int db = 2131952390;

  public static int dc = 2131952446;

  public static int dd = 2131952498;

  public static int de = 2131952550;

  public static int df = 2131952602;

  public static int dg = 2131952677;

  public static int dh = 2131952729;

  public static int di = 2131952781;

  public static int dj = 2131952833;

  public static int dk = 2131952885;

  public static int dl = 2131952938;

  public static int dm = 2131952990;

  public static int dn = 2131953042;

  /**
   * Holds 2131953150, the value between co (2131953149) and eo (2131953151) in the o band.
   */
  public static int doRes = 2131953150;

  public static int dp = 2131953202;

  public static int dq = 2131953254;

  public static int dr = 2131953312;

  public static int ds = 2131953364;

  public static int dt = 2131953453;

  public static int du = 2131953504;

  public static int dv = 2131953556;

  public static int dw = 2131953610;

  public static int dx = 2131953854;

  public static int dy = 2131953917;

  public static int dz = 2131953969;

  public static int e = 2131951631;

  public static int e0 = 2131951683;

  public static int e1 = 2131951735;

  public static int e2 = 2131951787;

  public static int e3 = 2131951839;

  public static int e4 = 2131951891;

  public static int e5 = 2131951970;

  public static int e6 = 2131952022;

  public static int e7 = 2131952076;

  public static int e8 = 2131952128;

  /**
   * Holds 2131952271, 37 above d9 (2131952234). f9 and g9 follow by one.
   */
  public static int e9 = 2131952271;

  public static int eA = 2131954022;

  public static int eB = 2131954074;

  public static int eC = 2131954126;

  public static int eD = 2131954178;

  public static int eE = 2131954230;

  public static int eF = 2131954282;

  public static int eG = 2131954334;

  public static int eH = 2131954386;

  public static int eI = 2131954438;

  public static int eJ = 2131954490;

  public static int eK = 2131954542;

  public static int eL = 2131954594;

  public static int eM = 2131954686;

  public static int eN = 2131954738;

  public static int eO = 2131954790;

  public static int eP = 2131954842;

  /**
   * Holds 2131954956, 63 above dQ (2131954893). fQ through zQ climb by one from here to
   * 2131954977.
   */
  public static int eQ = 2131954956;

  public static int eR = 2131955008;

  public static int eS = 2131955060;

  public static int eT = 2131955121;

  public static int eU = 2131955189;

  public static int eV = 2131955254;

  public static int eW = 2131955306;

  public static int eX = 2131955358;

  public static int eY = 2131955423;

  public static int ea = 2131952329;

  public static int eb = 2131952391;

  public static int ec = 2131952447;

  public static int ed = 2131952499;

  public static int ee = 2131952551;

  public static int ef = 2131952603;

  public static int eg = 2131952678;

  public static int eh = 2131952730;

  public static int ei = 2131952782;

  public static int ej = 2131952834;

  public static int ek = 2131952886;

  public static int el = 2131952939;

  public static int em = 2131952991;

  public static int en = 2131953043;

  public static int eo = 2131953151;

  public static int ep = 2131953203;

  public static int eq = 2131953255;

  public static int er = 2131953313;

  public static int es = 2131953365;

  public static int et = 2131953454;

  public static int eu = 2131953505;

  public static int ev = 2131953557;

  public static int ew = 2131953611;

  public static int ex = 2131953855;

  public static int ey = 2131953918;

  public static int ez = 2131953970;

  public static int f = 2131951632;

  public static int f0 = 2131951684;

  public static int f1 = 2131951736;

  public static int f2 = 2131951788;

  public static int f3 = 2131951840;

  public static int f4 = 2131951892;

  public static int f5 = 2131951971;

  public static int f6 = 2131952023;

  public static int f7 = 2131952077;

  public static int f8 = 2131952129;

  public static int f9 = 2131952272;

  public static int fA = 2131954023;

  public static int fB = 2131954075;

  public static int fC = 2131954127;

  public static int fD = 2131954179;

  public static int fE = 2131954231;

  public static int fF = 2131954283;

  public static int fG = 2131954335;

  public static int fH = 2131954387;

  public static int fI = 2131954439;

  public static int fJ = 2131954491;

  public static int fK = 2131954543;

  public static int fL = 2131954595;

  public static int fM = 2131954687;

  public static int fN = 2131954739;

  public static int fO = 2131954791;

  public static int fP = 2131954843;

  public static int fQ = 2131954957;

  public static int fR = 2131955009;

  public static int fS = 2131955061;

  public static int fT = 2131955122;

  public static int fU = 2131955190;

  public static int fV = 2131955255;

  public static int fW = 2131955307;

  public static int fX = 2131955359;

  /**
   * Holds 2131955429, 6 above eY (2131955423). gY through zY climb by one from here to 2131955449.
   */
  public static int fY = 2131955429;

  /**
   * Holds 2131952340, 11 above ea (2131952329). ga through za climb by one from here to
   * 2131952360.
   */
  public static int fa = 2131952340;

  public static int fb = 2131952392;

  public static int fc = 2131952448;

  public static int fd = 2131952500;

  public static int fe = 2131952552;

  public static int ff = 2131952604;

  public static int fg = 2131952679;

  public static int fh = 2131952731;

  public static int fi = 2131952783;

  public static int fj = 2131952835;

  public static int fk = 2131952887;

  public static int fl = 2131952940;

  public static int fm = 2131952992;

  public static int fn = 2131953044;

  public static int fo = 2131953152;

  public static int fp = 2131953204;

  public static int fq = 2131953256;

  public static int fr = 2131953314;

  public static int fs = 2131953366;

  public static int ft = 2131953455;

  public static int fu = 2131953506;

  public static int fv = 2131953558;

  public static int fw = 2131953612;

  public static int fx = 2131953856;

  public static int fy = 2131953919;

  public static int fz = 2131953971;

  public static int g = 2131951633;

  public static int g0 = 2131951685;

  public static int g1 = 2131951737;

  public static int g2 = 2131951789;

  public static int g3 = 2131951841;

  public static int g4 = 2131951893;

  public static int g5 = 2131951972;

  public static int g6 = 2131952024;

  public static int g7 = 2131952078;

  public static int g8 = 2131952130;

  public static int g9 = 2131952273;

  public static int gA = 2131954024;

  public static int gB = 2131954076;

  public static int gC = 2131954128;

  public static int gD = 2131954180;

  public static int gE = 2131954232;

  public static int gF = 2131954284;

  public static int gG = 2131954336;

  public static int gH = 2131954388;

  public static int gI = 2131954440;

  public static int gJ = 2131954492;

  public static int gK = 2131954544;

  public static int gL = 2131954596;

  public static int gM = 2131954688;

  public static int gN = 2131954740;

  public static int gO = 2131954792;

  public static int gP = 2131954844;

  public static int gQ = 2131954958;

  public static int gR = 2131955010;

  public static int gS = 2131955062;

  public static int gT = 2131955123;

  public static int gU = 2131955191;

  public static int gV = 2131955256;

  public static int gW = 2131955308;

  public static int gX = 2131955360;

  public static int gY = 2131955430;

  public static int ga = 2131952341;

  public static int gb = 2131952393;

  public static int gc = 2131952449;

  public static int gd = 2131952501;

  public static int ge = 2131952553;

  public static int gf = 2131952605;

  public static int gg = 2131952680;

  public static int gh = 2131952732;

  public static int gi = 2131952784;

  public static int gj = 2131952836;

  public static int gk = 2131952888;

  public static int gl = 2131952941;

  public static int gm = 2131952993;

  public static int gn = 2131953045;

  public static int go = 2131953153;

  public static int gp = 2131953205;

  public static int gq = 2131953257;

  public static int gr = 2131953315;

  public static int gs = 2131953367;

  public static int gt = 2131953456;

  public static int gu = 2131953507;

  public static int gv = 2131953559;

  public static int gw = 2131953613;

  public static int gx = 2131953857;

  public static int gy = 2131953920;

  public static int gz = 2131953972;

  public static int h = 2131951634;

  public static int h0 = 2131951686;

  public static int h1 = 2131951738;

  public static int h2 = 2131951790;

  public static int h3 = 2131951842;

  public static int h4 = 2131951894;

  public static int h5 = 2131951973;

  public static int h6 = 2131952025;

  public static int h7 = 2131952079;

  public static int h8 = 2131952131;

  /**
   * Holds 2131952280, 7 above g9 (2131952273). i9 through z9 climb by one from here to 2131952298.
   */
  public static int h9 = 2131952280;

  public static int hA = 2131954025;

  public static int hB = 2131954077;

  public static int hC = 2131954129;

  public static int hD = 2131954181;

  public static int hE = 2131954233;

  public static int hF = 2131954285;

  public static int hG = 2131954337;

  public static int hH = 2131954389;

  public static int hI = 2131954441;

  public static int hJ = 2131954493;

  public static int hK = 2131954545;

  public static int hL = 2131954597;

  public static int hM = 2131954689;

  public static int hN = 2131954741;

  public static int hO = 2131954793;

  public static int hP = 2131954845;

  public static int hQ = 2131954959;

  public static int hR = 2131955011;

  public static int hS = 2131955063;

  public static int hT = 2131955124;

  public static int hU = 2131955192;

  public static int hV = 2131955257;

  public static int hW = 2131955309;

  public static int hX = 2131955361;

  public static int hY = 2131955431;

  public static int ha = 2131952342;

  public static int hb = 2131952394;

  public static int hc = 2131952450;

  public static int hd = 2131952502;

  public static int he = 2131952554;

  public static int hf = 2131952606;

  public static int hg = 2131952681;

  public static int hh = 2131952733;

  public static int hi = 2131952785;

  public static int hj = 2131952837;

  public static int hk = 2131952889;

  public static int hl = 2131952942;

  public static int hm = 2131952994;

  public static int hn = 2131953046;

  public static int ho = 2131953154;

  public static int hp = 2131953206;

  public static int hq = 2131953258;

  public static int hr = 2131953316;

  public static int hs = 2131953368;

  public static int ht = 2131953457;

  public static int hu = 2131953508;

  public static int hv = 2131953560;

  public static int hw = 2131953614;

  public static int hx = 2131953858;

  public static int hy = 2131953921;

  public static int hz = 2131953973;

  public static int i = 2131951635;

  public static int i0 = 2131951687;

  public static int i1 = 2131951739;

  public static int i2 = 2131951791;

  public static int i3 = 2131951843;

  public static int i4 = 2131951895;

  public static int i5 = 2131951974;

  public static int i6 = 2131952026;

  public static int i7 = 2131952080;

  public static int i8 = 2131952132;

  public static int i9 = 2131952281;

  public static int iA = 2131954026;

  public static int iB = 2131954078;

  public static int iC = 2131954130;

  public static int iD = 2131954182;

  public static int iE = 2131954234;

  public static int iF = 2131954286;

  public static int iG = 2131954338;

  public static int iH = 2131954390;

  public static int iI = 2131954442;

  public static int iJ = 2131954494;

  public static int iK = 2131954546;

  public static int iL = 2131954598;

  public static int iM = 2131954690;

  public static int iN = 2131954742;

  public static int iO = 2131954794;

  public static int iP = 2131954846;

  public static int iQ = 2131954960;

  public static int iR = 2131955012;

  public static int iS = 2131955064;

  public static int iT = 2131955125;

  public static int iU = 2131955193;

  public static int iV = 2131955258;

  public static int iW = 2131955310;

  public static int iX = 2131955362;

  public static int iY = 2131955432;

  public static int ia = 2131952343;

  public static int ib = 2131952395;

  public static int ic = 2131952451;

  public static int id = 2131952503;

  public static int ie = 2131952555;

  /**
   * Holds 2131952607, the value between hf (2131952606) and jf (2131952608) in the f band.
   */
  public static int ifRes = 2131952607;

  public static int ig = 2131952682;

  public static int ih = 2131952734;

  public static int ii = 2131952786;

  public static int ij = 2131952838;

  public static int ik = 2131952890;

  public static int il = 2131952943;

  public static int im = 2131952995;

  public static int in = 2131953047;

  public static int io = 2131953155;

  public static int ip = 2131953207;

  public static int iq = 2131953259;

  public static int ir = 2131953317;

  public static int is = 2131953369;

  public static int iu = 2131953509;

  public static int iv = 2131953561;

  public static int iw = 2131953615;

  public static int ix = 2131953859;

  public static int iy = 2131953922;

  public static int iz = 2131953974;

  public static int j = 2131951636;

  public static int j0 = 2131951688;

  public static int j1 = 2131951740;

  public static int j2 = 2131951792;

  public static int j3 = 2131951844;

  public static int j4 = 2131951896;

  public static int j5 = 2131951975;

  public static int j6 = 2131952027;

  public static int j7 = 2131952081;

  public static int j8 = 2131952133;

  public static int j9 = 2131952282;

  public static int jA = 2131954027;

  public static int jB = 2131954079;

  public static int jC = 2131954131;

  public static int jD = 2131954183;

  public static int jE = 2131954235;

  public static int jF = 2131954287;

  public static int jG = 2131954339;

  public static int jH = 2131954391;

  public static int jI = 2131954443;

  public static int jJ = 2131954495;

  public static int jK = 2131954547;

  public static int jL = 2131954599;

  public static int jM = 2131954691;

  public static int jN = 2131954743;

  public static int jO = 2131954795;

  public static int jP = 2131954847;

  public static int jQ = 2131954961;

  public static int jR = 2131955013;

  public static int jS = 2131955065;

  public static int jT = 2131955126;

  /**
   * Holds 2131955197, 4 above iU (2131955193). kU and lU follow by one, and mU holds 2131955200.
   */
  public static int jU = 2131955197;

  public static int jV = 2131955259;

  public static int jW = 2131955311;

  public static int jX = 2131955363;

  public static int jY = 2131955433;

  public static int ja = 2131952344;

  public static int jb = 2131952396;

  public static int jc = 2131952452;

  public static int jd = 2131952504;

  public static int je = 2131952556;

  public static int jf = 2131952608;

  public static int jg = 2131952683;

  public static int jh = 2131952735;

  public static int ji = 2131952787;

  public static int jj = 2131952839;

  public static int jk = 2131952891;

  public static int jl = 2131952944;

  public static int jm = 2131952996;

  public static int jn = 2131953048;

  public static int jo = 2131953156;

  public static int jp = 2131953208;

  public static int jq = 2131953260;

  public static int jr = 2131953318;

  public static int js = 2131953370;

  public static int jt = 2131953458;

  public static int ju = 2131953510;

  public static int jv = 2131953562;

  public static int jw = 2131953616;

  public static int jx = 2131953860;

  public static int jy = 2131953923;

  public static int jz = 2131953975;

  public static int k = 2131951637;

  public static int k0 = 2131951689;

  public static int k1 = 2131951741;

  public static int k2 = 2131951793;

  public static int k3 = 2131951845;

  public static int k4 = 2131951897;

  public static int k5 = 2131951976;

  public static int k6 = 2131952028;

  public static int k7 = 2131952082;

  public static int k8 = 2131952134;

  public static int k9 = 2131952283;

  public static int kA = 2131954028;

  public static int kB = 2131954080;

  public static int kC = 2131954132;

  public static int kD = 2131954184;

  public static int kE = 2131954236;

  public static int kF = 2131954288;

  public static int kG = 2131954340;

  public static int kH = 2131954392;

  public static int kI = 2131954444;

  public static int kJ = 2131954496;

  public static int kK = 2131954548;

  public static int kL = 2131954600;

  public static int kM = 2131954692;

  public static int kN = 2131954744;

  public static int kO = 2131954796;

  public static int kP = 2131954848;

  public static int kQ = 2131954962;

  public static int kR = 2131955014;

  public static int kS = 2131955066;

  public static int kT = 2131955127;

  public static int kU = 2131955198;

  public static int kV = 2131955260;

  public static int kW = 2131955312;

  public static int kX = 2131955364;

  public static int kY = 2131955434;

  public static int ka = 2131952345;

  public static int kb = 2131952397;

  public static int kc = 2131952453;

  public static int kd = 2131952505;

  public static int ke = 2131952557;

  public static int kf = 2131952609;

  public static int kg = 2131952684;

  public static int kh = 2131952736;

  public static int ki = 2131952788;

  public static int kj = 2131952840;

  public static int kk = 2131952892;

  public static int kl = 2131952945;

  public static int km = 2131952997;

  public static int kn = 2131953049;

  public static int ko = 2131953157;

  public static int kp = 2131953209;

  public static int kq = 2131953261;

  public static int kr = 2131953319;

  public static int ks = 2131953371;

  public static int kt = 2131953459;

  public static int ku = 2131953511;

  public static int kv = 2131953563;

  public static int kw = 2131953617;

  public static int kx = 2131953861;

  public static int ky = 2131953924;

  public static int kz = 2131953976;

  public static int l = 2131951638;

  public static int l0 = 2131951690;

  public static int l1 = 2131951742;

  public static int l2 = 2131951794;

  public static int l3 = 2131951846;

  public static int l4 = 2131951898;

  public static int l5 = 2131951977;

  public static int l6 = 2131952029;

  public static int l7 = 2131952083;

  public static int l8 = 2131952135;

  public static int l9 = 2131952284;

  public static int lA = 2131954029;

  public static int lB = 2131954081;

  public static int lC = 2131954133;

  public static int lD = 2131954185;

  public static int lE = 2131954237;

  public static int lF = 2131954289;

  public static int lG = 2131954341;

  public static int lH = 2131954393;

  public static int lI = 2131954445;

  public static int lJ = 2131954497;

  public static int lK = 2131954549;

  public static int lL = 2131954601;

  public static int lM = 2131954693;

  public static int lN = 2131954745;

  public static int lO = 2131954797;

  public static int lP = 2131954849;

  public static int lQ = 2131954963;

  public static int lR = 2131955015;

  public static int lS = 2131955067;

  public static int lT = 2131955128;

  public static int lU = 2131955199;

  public static int lV = 2131955261;

  public static int lW = 2131955313;

  public static int lX = 2131955365;

  public static int lY = 2131955435;

  public static int la = 2131952346;

  public static int lb = 2131952398;

  public static int lc = 2131952454;

  public static int ld = 2131952506;

  public static int le = 2131952558;

  public static int lf = 2131952610;

  public static int lg = 2131952685;

  public static int lh = 2131952737;

  public static int li = 2131952789;

  public static int lj = 2131952841;

  public static int lk = 2131952893;

  public static int ll = 2131952946;

  public static int lm = 2131952998;

  public static int ln = 2131953050;

  public static int lo = 2131953158;

  public static int lp = 2131953210;

  public static int lq = 2131953262;

  public static int lr = 2131953320;

  public static int ls = 2131953372;

  public static int lt = 2131953460;

  public static int lu = 2131953512;

  public static int lv = 2131953564;

  /**
   * Holds 2131953810, 193 above kw (2131953617). mw through zw climb by one from here to
   * 2131953824.
   */
  public static int lw = 2131953810;

  /**
   * Holds 2131953874, 13 above kx (2131953861). mx through zx climb by one from here to
   * 2131953888.
   */
  public static int lx = 2131953874;

  public static int ly = 2131953925;

  public static int lz = 2131953977;

  public static int m = 2131951639;

  public static int m0 = 2131951691;

  public static int m1 = 2131951743;

  public static int m2 = 2131951795;

  public static int m3 = 2131951847;

  public static int m4 = 2131951899;

  public static int m5 = 2131951978;

  public static int m6 = 2131952030;

  public static int m7 = 2131952084;

  public static int m8 = 2131952136;

  public static int m9 = 2131952285;

  public static int mA = 2131954030;

  public static int mB = 2131954082;

  public static int mC = 2131954134;

  public static int mD = 2131954186;

  public static int mE = 2131954238;

  public static int mF = 2131954290;

  public static int mG = 2131954342;

  public static int mH = 2131954394;

  public static int mI = 2131954446;

  public static int mJ = 2131954498;

  public static int mK = 2131954550;

  public static int mL = 2131954602;

  public static int mM = 2131954694;

  public static int mN = 2131954746;

  public static int mO = 2131954798;

  public static int mP = 2131954850;

  public static int mQ = 2131954964;

  public static int mR = 2131955016;

  public static int mS = 2131955068;

  /**
   * Holds 2131955139, 11 above lT (2131955128). nT through zT climb by one from here to
   * 2131955152.
   */
  public static int mT = 2131955139;

  public static int mU = 2131955200;

  public static int mV = 2131955262;

  public static int mW = 2131955314;

  public static int mX = 2131955366;

  public static int mY = 2131955436;

  public static int ma = 2131952347;

  public static int mb = 2131952399;

  public static int mc = 2131952455;

  public static int md = 2131952507;

  public static int me = 2131952559;

  public static int mf = 2131952611;

  public static int mg = 2131952686;

  public static int mh = 2131952738;

  public static int mi = 2131952790;

  public static int mj = 2131952842;

  public static int mk = 2131952894;

  public static int ml = 2131952947;

  public static int mm = 2131952999;

  public static int mn = 2131953051;

  public static int mo = 2131953159;

  public static int mp = 2131953211;

  public static int mq = 2131953263;

  public static int mr = 2131953321;

  public static int ms = 2131953373;

  public static int mt = 2131953461;

  public static int mu = 2131953513;

  public static int mv = 2131953565;

  public static int mw = 2131953811;

  public static int mx = 2131953875;

  public static int my = 2131953926;

  public static int mz = 2131953978;

  public static int n = 2131951640;

  public static int n0 = 2131951692;

  public static int n1 = 2131951744;

  public static int n2 = 2131951796;

  public static int n3 = 2131951848;

  public static int n4 = 2131951900;

  public static int n5 = 2131951979;

  public static int n6 = 2131952031;

  public static int n7 = 2131952085;

  public static int n8 = 2131952137;

  public static int n9 = 2131952286;

  public static int nA = 2131954031;

  public static int nB = 2131954083;

  public static int nC = 2131954135;

  public static int nD = 2131954187;

  public static int nE = 2131954239;

  public static int nF = 2131954291;

  public static int nG = 2131954343;

  public static int nH = 2131954395;

  public static int nI = 2131954447;

  public static int nJ = 2131954499;

  public static int nK = 2131954551;

  public static int nL = 2131954603;

  public static int nM = 2131954695;

  public static int nN = 2131954747;

  public static int nO = 2131954799;

  public static int nP = 2131954851;

  public static int nQ = 2131954965;

  public static int nR = 2131955017;

  public static int nS = 2131955069;

  public static int nT = 2131955140;

  /**
   * Holds 2131955203, 3 above mU (2131955200). oU through zU climb by one from here to 2131955215.
   */
  public static int nU = 2131955203;

  public static int nV = 2131955263;

  public static int nW = 2131955315;

  public static int nX = 2131955367;

  public static int nY = 2131955437;

  public static int na = 2131952348;

  public static int nb = 2131952400;

  public static int nc = 2131952456;

  public static int nd = 2131952508;

  public static int ne = 2131952560;

  public static int nf = 2131952612;

  public static int ng = 2131952687;

  public static int nh = 2131952739;

  public static int ni = 2131952791;

  public static int nj = 2131952843;

  public static int nk = 2131952895;

  public static int nl = 2131952948;

  public static int nm = 2131953000;

  public static int nn = 2131953052;

  public static int no = 2131953160;

  public static int np = 2131953212;

  public static int nq = 2131953264;

  public static int nr = 2131953322;

  public static int ns = 2131953374;

  public static int nt = 2131953462;

  public static int nu = 2131953514;

  public static int nv = 2131953566;

  public static int nw = 2131953812;

  public static int nx = 2131953876;

  public static int ny = 2131953927;

  public static int nz = 2131953979;

  public static int o = 2131951641;

  public static int o0 = 2131951693;

  public static int o1 = 2131951745;

  public static int o2 = 2131951797;

  public static int o3 = 2131951849;

  public static int o4 = 2131951901;

  public static int o5 = 2131951980;

  public static int o6 = 2131952032;

  public static int o7 = 2131952086;

  public static int o8 = 2131952138;

  public static int o9 = 2131952287;

  public static int oA = 2131954032;

  public static int oB = 2131954084;

  public static int oC = 2131954136;

  public static int oD = 2131954188;

  public static int oE = 2131954240;

  public static int oF = 2131954292;

  public static int oG = 2131954344;

  public static int oH = 2131954396;

  public static int oI = 2131954448;

  public static int oJ = 2131954500;

  public static int oK = 2131954552;

  public static int oL = 2131954604;

  public static int oM = 2131954696;

  public static int oN = 2131954748;

  public static int oO = 2131954800;

  public static int oP = 2131954852;

  public static int oQ = 2131954966;

  public static int oR = 2131955018;

  /**
   * Holds 2131955073, 4 above nS (2131955069). pS through zS climb by one from here to 2131955084.
   */
  public static int oS = 2131955073;

  public static int oT = 2131955141;

  public static int oU = 2131955204;

  public static int oV = 2131955264;

  public static int oW = 2131955316;

  public static int oX = 2131955368;

  public static int oY = 2131955438;

  public static int oa = 2131952349;

  public static int ob = 2131952401;

  public static int oc = 2131952457;

  public static int od = 2131952509;

  public static int oe = 2131952561;

  /**
   * Holds 2131952614, one above rf (2131952613), which is declared later. pf and qf follow at
   * 2131952615 and 2131952616.
   */
  public static int of = 2131952614;

  public static int og = 2131952688;

  public static int oh = 2131952740;

  public static int oi = 2131952792;

  public static int oj = 2131952844;

  public static int ok = 2131952896;

  public static int ol = 2131952949;

  public static int om = 2131953001;

  public static int on = 2131953053;

  public static int oo = 2131953161;

  public static int op = 2131953213;

  public static int oq = 2131953265;

  public static int or = 2131953323;

  public static int os = 2131953375;

  public static int ot = 2131953463;

  public static int ou = 2131953515;

  public static int ov = 2131953567;

  public static int ow = 2131953813;

  public static int ox = 2131953877;

  public static int oy = 2131953928;

  public static int oz = 2131953980;

  public static int p = 2131951642;

  public static int p0 = 2131951694;

  public static int p1 = 2131951746;

  public static int p2 = 2131951798;

  public static int p3 = 2131951850;

  public static int p4 = 2131951902;

  public static int p5 = 2131951981;

  /**
   * Holds 2131952035, 3 above o6 (2131952032). q6 through z6 climb by one from here to 2131952045.
   */
  public static int p6 = 2131952035;

  public static int p7 = 2131952087;

  public static int p8 = 2131952139;

  public static int p9 = 2131952288;

  public static int pA = 2131954033;

  public static int pB = 2131954085;

  public static int pC = 2131954137;

  public static int pD = 2131954189;

  public static int pE = 2131954241;

  public static int pF = 2131954293;

  public static int pG = 2131954345;

  public static int pH = 2131954397;

  public static int pI = 2131954449;

  public static int pJ = 2131954501;

  public static int pK = 2131954553;

  public static int pL = 2131954605;

  public static int pM = 2131954697;

  public static int pN = 2131954749;

  public static int pO = 2131954801;

  public static int pP = 2131954853;

  public static int pQ = 2131954967;

  public static int pR = 2131955019;

  public static int pS = 2131955074;

  public static int pT = 2131955142;

  public static int pU = 2131955205;

  public static int pV = 2131955265;

  public static int pW = 2131955317;

  public static int pX = 2131955369;

  public static int pY = 2131955439;

  public static int pa = 2131952350;

  public static int pb = 2131952402;

  public static int pc = 2131952458;

  public static int pd = 2131952510;

  public static int pe = 2131952562;

  public static int pf = 2131952615;

  public static int pg = 2131952689;

  public static int ph = 2131952741;

  public static int pi = 2131952793;

  public static int pj = 2131952845;

  public static int pk = 2131952897;

  public static int pl = 2131952950;

  public static int pm = 2131953002;

  public static int pn = 2131953054;

  public static int po = 2131953162;

  public static int pp = 2131953214;

  public static int pq = 2131953266;

  public static int pr = 2131953324;

  public static int ps = 2131953376;

  public static int pt = 2131953464;

  public static int pu = 2131953516;

  public static int pv = 2131953568;

  public static int pw = 2131953814;

  public static int px = 2131953878;

  public static int py = 2131953929;

  public static int pz = 2131953981;

  public static int q = 2131951643;

  public static int q0 = 2131951695;

  public static int q1 = 2131951747;

  public static int q2 = 2131951799;

  public static int q3 = 2131951851;

  public static int q4 = 2131951903;

  public static int q5 = 2131951982;

  public static int q6 = 2131952036;

  public static int q7 = 2131952088;

  public static int q8 = 2131952140;

  public static int q9 = 2131952289;

  public static int qA = 2131954034;

  public static int qB = 2131954086;

  public static int qC = 2131954138;

  public static int qD = 2131954190;

  public static int qE = 2131954242;

  public static int qF = 2131954294;

  public static int qG = 2131954346;

  public static int qH = 2131954398;

  public static int qI = 2131954450;

  public static int qJ = 2131954502;

  public static int qK = 2131954554;

  public static int qL = 2131954606;

  public static int qM = 2131954698;

  public static int qN = 2131954750;

  public static int qO = 2131954802;

  public static int qP = 2131954854;

  public static int qQ = 2131954968;

  public static int qR = 2131955020;

  public static int qS = 2131955075;

  public static int qT = 2131955143;

  public static int qU = 2131955206;

  public static int qV = 2131955266;

  public static int qW = 2131955318;

  public static int qX = 2131955370;

  public static int qY = 2131955440;

  public static int qa = 2131952351;

  public static int qb = 2131952403;

  public static int qc = 2131952459;

  public static int qd = 2131952511;

  public static int qe = 2131952563;

  public static int qf = 2131952616;

  public static int qg = 2131952690;

  public static int qh = 2131952742;

  public static int qi = 2131952794;

  public static int qj = 2131952846;

  public static int qk = 2131952898;

  public static int ql = 2131952951;

  public static int qm = 2131953003;

  public static int qn = 2131953055;

  public static int qo = 2131953163;

  public static int qp = 2131953215;

  public static int qq = 2131953267;

  public static int qr = 2131953325;

  public static int qs = 2131953377;

  public static int qt = 2131953465;

  public static int qu = 2131953517;

  /**
   * Holds 2131953570, 2 above pv (2131953568). rv through zv climb by one from here to 2131953579.
   */
  public static int qv = 2131953570;

  public static int qw = 2131953815;

  public static int qx = 2131953879;

  public static int qy = 2131953930;

  public static int qz = 2131953982;

  public static int r = 2131951644;

  public static int r0 = 2131951696;

  public static int r1 = 2131951748;

  public static int r2 = 2131951800;

  public static int r3 = 2131951852;

  public static int r4 = 2131951904;

  public static int r5 = 2131951983;

  public static int r6 = 2131952037;

  public static int r7 = 2131952089;

  public static int r8 = 2131952141;

  public static int r9 = 2131952290;

  public static int rA = 2131954035;

  public static int rB = 2131954087;

  public static int rC = 2131954139;

  public static int rD = 2131954191;

  public static int rE = 2131954243;

  public static int rF = 2131954295;

  public static int rG = 2131954347;

  public static int rH = 2131954399;

  public static int rI = 2131954451;

  public static int rJ = 2131954503;

  public static int rK = 2131954555;

  public static int rL = 2131954607;

  public static int rM = 2131954699;

  public static int rN = 2131954751;

  public static int rO = 2131954803;

  public static int rP = 2131954855;

  public static int rQ = 2131954969;

  public static int rR = 2131955021;

  public static int rS = 2131955076;

  public static int rT = 2131955144;

  public static int rU = 2131955207;

  public static int rV = 2131955267;

  public static int rW = 2131955319;

  public static int rX = 2131955371;

  public static int rY = 2131955441;

  public static int ra = 2131952352;

  public static int rb = 2131952404;

  public static int rc = 2131952460;

  public static int rd = 2131952512;

  public static int re = 2131952564;

  /**
   * Holds 2131952613, below of, pf and qf even though it is declared after them. Its neighbour sf
   * jumps to 2131952640.
   */
  public static int rf = 2131952613;

  public static int rg = 2131952691;

  public static int rh = 2131952743;

  public static int ri = 2131952795;

  public static int rj = 2131952847;

  public static int rk = 2131952899;

  public static int rl = 2131952952;

  public static int rm = 2131953004;

  /**
   * Holds 2131953057, 2 above qn (2131953055). sn follows at 2131953058.
   */
  public static int rn = 2131953057;

  public static int ro = 2131953164;

  public static int rp = 2131953216;

  public static int rq = 2131953268;

  public static int rr = 2131953326;

  public static int rs = 2131953378;

  public static int rt = 2131953466;

  public static int ru = 2131953518;

  public static int rv = 2131953571;

  public static int rw = 2131953816;

  public static int rx = 2131953880;

  public static int ry = 2131953931;

  public static int rz = 2131953983;

  public static int s = 2131951645;

  public static int s0 = 2131951697;

  public static int s1 = 2131951749;

  public static int s2 = 2131951801;

  public static int s3 = 2131951853;

  public static int s4 = 2131951905;

  public static int s5 = 2131951984;

  public static int s6 = 2131952038;

  public static int s7 = 2131952090;

  public static int s8 = 2131952142;

  public static int s9 = 2131952291;

  public static int sA = 2131954036;

  public static int sB = 2131954088;

  public static int sC = 2131954140;

  public static int sD = 2131954192;

  public static int sE = 2131954244;

  public static int sF = 2131954296;

  public static int sG = 2131954348;

  public static int sH = 2131954400;

  public static int sI = 2131954452;

  public static int sJ = 2131954504;

  public static int sK = 2131954556;

  public static int sL = 2131954608;

  public static int sM = 2131954700;

  public static int sN = 2131954752;

  public static int sO = 2131954804;

  public static int sP = 2131954856;

  public static int sQ = 2131954970;

  public static int sR = 2131955022;

  public static int sS = 2131955077;

  public static int sT = 2131955145;

  public static int sU = 2131955208;

  public static int sV = 2131955268;

  public static int sW = 2131955320;

  public static int sX = 2131955372;

  public static int sY = 2131955442;

  public static int sa = 2131952353;

  public static int sb = 2131952405;

  public static int sc = 2131952461;

  public static int sd = 2131952513;

  public static int se = 2131952565;

  /**
   * Holds 2131952640, 24 above qf and 27 above rf. tf through zf climb by one from here to
   * 2131952647.
   */
  public static int sf = 2131952640;

  public static int sg = 2131952692;

  public static int sh = 2131952744;

  public static int si = 2131952796;

  public static int sj = 2131952848;

  public static int sk = 2131952900;

  public static int sl = 2131952953;

  public static int sm = 2131953005;

  public static int sn = 2131953058;

  public static int so = 2131953165;

  public static int sp = 2131953217;

  public static int sq = 2131953269;

  public static int sr = 2131953327;

  public static int ss = 2131953379;

  public static int st = 2131953467;

  public static int su = 2131953519;

  public static int sv = 2131953572;

  public static int sw = 2131953817;

  public static int sx = 2131953881;

  public static int sy = 2131953932;

  public static int sz = 2131953984;

  public static int t = 2131951646;

  public static int t0 = 2131951698;

  public static int t1 = 2131951750;

  public static int t2 = 2131951802;

  public static int t3 = 2131951854;

  public static int t4 = 2131951906;

  public static int t5 = 2131951985;

  public static int t6 = 2131952039;

  public static int t7 = 2131952091;

  public static int t8 = 2131952143;

  public static int t9 = 2131952292;

  public static int tA = 2131954037;

  public static int tB = 2131954089;

  public static int tC = 2131954141;

  public static int tD = 2131954193;

  public static int tE = 2131954245;

  public static int tF = 2131954297;

  public static int tG = 2131954349;

  public static int tH = 2131954401;

  public static int tI = 2131954453;

  public static int tJ = 2131954505;

  public static int tK = 2131954557;

  public static int tL = 2131954609;

  public static int tM = 2131954701;

  public static int tN = 2131954753;

  public static int tO = 2131954805;

  public static int tP = 2131954857;

  public static int tQ = 2131954971;

  public static int tR = 2131955023;

  public static int tS = 2131955078;

  public static int tT = 2131955146;

  public static int tU = 2131955209;

  public static int tV = 2131955269;

  public static int tW = 2131955321;

  public static int tX = 2131955373;

  public static int tY = 2131955443;

  public static int ta = 2131952354;

  public static int tb = 2131952406;

  public static int tc = 2131952462;

  public static int td = 2131952514;

  public static int te = 2131952566;

  public static int tf = 2131952641;

  public static int tg = 2131952693;

  public static int th = 2131952745;

  public static int ti = 2131952797;

  public static int tj = 2131952849;

  public static int tk = 2131952901;

  public static int tl = 2131952954;

  public static int tm = 2131953006;

  /**
   * Holds 2131953060, 2 above sn (2131953058). un follows at 2131953061.
   */
  public static int tn = 2131953060;

  public static int to = 2131953166;

  public static int tp = 2131953218;

  public static int tq = 2131953270;

  public static int tr = 2131953328;

  public static int ts = 2131953380;

  public static int tt = 2131953468;

  public static int tu = 2131953520;

  public static int tv = 2131953573;

  public static int tw = 2131953818;

  public static int tx = 2131953882;

  public static int ty = 2131953933;

  public static int tz = 2131953985;

  public static int u = 2131951647;

  public static int u0 = 2131951699;

  public static int u1 = 2131951751;

  public static int u2 = 2131951803;

  public static int u3 = 2131951855;

  public static int u4 = 2131951907;

  public static int u5 = 2131951986;

  public static int u6 = 2131952040;

  public static int u7 = 2131952092;

  public static int u8 = 2131952144;

  public static int u9 = 2131952293;

  public static int uA = 2131954038;

  public static int uB = 2131954090;

  public static int uC = 2131954142;

  public static int uD = 2131954194;

  public static int uE = 2131954246;

  public static int uF = 2131954298;

  public static int uG = 2131954350;

  public static int uH = 2131954402;

  public static int uI = 2131954454;

  public static int uJ = 2131954506;

  public static int uK = 2131954558;

  public static int uL = 2131954610;

  public static int uM = 2131954702;

  public static int uN = 2131954754;

  public static int uO = 2131954806;

  public static int uP = 2131954858;

  public static int uQ = 2131954972;

  public static int uR = 2131955024;

  public static int uS = 2131955079;

  public static int uT = 2131955147;

  public static int uU = 2131955210;

  public static int uV = 2131955270;

  public static int uW = 2131955322;

  public static int uX = 2131955374;

  public static int uY = 2131955444;

  public static int ua = 2131952355;

  public static int ub = 2131952407;

  public static int uc = 2131952463;

  public static int ud = 2131952515;

  public static int ue = 2131952567;

  public static int uf = 2131952642;

  public static int ug = 2131952694;

  public static int uh = 2131952746;

  public static int ui = 2131952798;

  public static int uj = 2131952850;

  public static int uk = 2131952902;

  public static int ul = 2131952955;

  public static int um = 2131953007;

  public static int un = 2131953061;

  public static int uo = 2131953167;

  public static int up = 2131953219;

  public static int uq = 2131953271;

  public static int ur = 2131953329;

  public static int us = 2131953381;

  public static int ut = 2131953469;

  public static int uu = 2131953521;

  public static int uv = 2131953574;

  public static int uw = 2131953819;

  public static int ux = 2131953883;

  public static int uy = 2131953934;

  public static int uz = 2131953986;

  public static int v = 2131951648;

  public static int v0 = 2131951700;

  public static int v1 = 2131951752;

  public static int v2 = 2131951804;

  public static int v3 = 2131951856;

  public static int v4 = 2131951908;

  public static int v5 = 2131951987;

  public static int v6 = 2131952041;

  public static int v7 = 2131952093;

  public static int v8 = 2131952145;

  public static int v9 = 2131952294;

  public static int vA = 2131954039;

  public static int vB = 2131954091;

  public static int vC = 2131954143;

  public static int vD = 2131954195;

  public static int vE = 2131954247;

  public static int vF = 2131954299;

  public static int vG = 2131954351;

  public static int vH = 2131954403;

  public static int vI = 2131954455;

  public static int vJ = 2131954507;

  public static int vK = 2131954559;

  public static int vL = 2131954611;

  public static int vM = 2131954703;

  public static int vN = 2131954755;

  public static int vO = 2131954807;

  public static int vP = 2131954859;

  public static int vQ = 2131954973;

  public static int vR = 2131955025;

  public static int vS = 2131955080;

  public static int vT = 2131955148;

  public static int vU = 2131955211;

  public static int vV = 2131955271;

  public static int vW = 2131955323;

  public static int vX = 2131955375;

  public static int vY = 2131955445;

  public static int va = 2131952356;

  public static int vb = 2131952408;

  public static int vc = 2131952464;

  public static int vd = 2131952516;

  public static int ve = 2131952568;

  public static int vf = 2131952643;

  public static int vg = 2131952695;

  public static int vh = 2131952747;

  public static int vi = 2131952799;

  public static int vj = 2131952851;

  public static int vk = 2131952903;

  public static int vl = 2131952956;

  public static int vm = 2131953008;

  /**
   * Holds 2131953116, 55 above un (2131953061). wn through zn climb by one from here to
   * 2131953120.
   */
  public static int vn = 2131953116;

  public static int vo = 2131953168;

  public static int vp = 2131953220;

  public static int vq = 2131953272;

  public static int vr = 2131953330;

  public static int vs = 2131953382;

  public static int vt = 2131953470;

  public static int vu = 2131953522;

  public static int vv = 2131953575;

  public static int vw = 2131953820;

  public static int vx = 2131953884;

  public static int vy = 2131953935;

  public static int vz = 2131953987;

  public static int w = 2131951649;

  public static int w0 = 2131951701;

  public static int w1 = 2131951753;

  public static int w2 = 2131951805;

  public static int w3 = 2131951857;

  public static int w4 = 2131951909;

  public static int w5 = 2131951988;

  public static int w6 = 2131952042;

  public static int w7 = 2131952094;

  public static int w8 = 2131952146;

  public static int w9 = 2131952295;

  public static int wA = 2131954040;

  public static int wB = 2131954092;

  public static int wC = 2131954144;

  public static int wD = 2131954196;

  public static int wE = 2131954248;

  public static int wF = 2131954300;

  public static int wG = 2131954352;

  public static int wH = 2131954404;

  public static int wI = 2131954456;

  public static int wJ = 2131954508;

  public static int wK = 2131954560;

  public static int wL = 2131954612;

  public static int wM = 2131954704;

  public static int wN = 2131954756;

  public static int wO = 2131954808;

  public static int wP = 2131954860;

  public static int wQ = 2131954974;

  public static int wR = 2131955026;

  public static int wS = 2131955081;

  public static int wT = 2131955149;

  public static int wU = 2131955212;

  public static int wV = 2131955272;

  public static int wW = 2131955324;

  public static int wX = 2131955376;

  public static int wY = 2131955446;

  public static int wa = 2131952357;

  public static int wb = 2131952409;

  public static int wc = 2131952465;

  public static int wd = 2131952517;

  public static int we = 2131952569;

  public static int wf = 2131952644;

  public static int wg = 2131952696;

  public static int wh = 2131952748;

  public static int wi = 2131952800;

  public static int wj = 2131952852;

  public static int wk = 2131952904;

  public static int wl = 2131952957;

  public static int wm = 2131953009;

  public static int wn = 2131953117;

  public static int wo = 2131953169;

  public static int wp = 2131953221;

  public static int wq = 2131953273;

  public static int wr = 2131953331;

  /**
   * Holds 2131953420, 38 above vs (2131953382). xs through zs climb by one to 2131953423, and As
   * follows at 2131953424.
   */
  public static int ws = 2131953420;

  public static int wt = 2131953471;

  public static int wu = 2131953523;

  public static int wv = 2131953576;

  public static int ww = 2131953821;

  public static int wx = 2131953885;

  public static int wy = 2131953936;

  public static int wz = 2131953988;

  public static int x = 2131951650;

  public static int x0 = 2131951702;

  public static int x1 = 2131951754;

  public static int x2 = 2131951806;

  public static int x3 = 2131951858;

  public static int x4 = 2131951910;

  public static int x5 = 2131951989;

  public static int x6 = 2131952043;

  public static int x7 = 2131952095;

  public static int x8 = 2131952147;

  public static int x9 = 2131952296;

  public static int xA = 2131954041;

  public static int xB = 2131954093;

  public static int xC = 2131954145;

  public static int xD = 2131954197;

  public static int xE = 2131954249;

  public static int xF = 2131954301;

  public static int xG = 2131954353;

  public static int xH = 2131954405;

  public static int xI = 2131954457;

  public static int xJ = 2131954509;

  public static int xK = 2131954561;

  public static int xL = 2131954613;

  public static int xM = 2131954705;

  public static int xN = 2131954757;

  public static int xO = 2131954809;

  public static int xP = 2131954861;

  public static int xQ = 2131954975;

  public static int xR = 2131955027;

  public static int xS = 2131955082;

  public static int xT = 2131955150;

  public static int xU = 2131955213;

  public static int xV = 2131955273;

  public static int xW = 2131955325;

  public static int xX = 2131955377;

  public static int xY = 2131955447;

  public static int xa = 2131952358;

  public static int xb = 2131952410;

  public static int xc = 2131952466;

  public static int xd = 2131952518;

  public static int xe = 2131952570;

  public static int xf = 2131952645;

  public static int xg = 2131952697;

  public static int xh = 2131952749;

  public static int xi = 2131952801;

  public static int xj = 2131952853;

  public static int xk = 2131952905;

  public static int xl = 2131952958;

  public static int xm = 2131953010;

  public static int xn = 2131953118;

  public static int xo = 2131953170;

  public static int xp = 2131953222;

  public static int xq = 2131953274;

  public static int xr = 2131953332;

  public static int xs = 2131953421;

  public static int xt = 2131953472;

  public static int xu = 2131953524;

  public static int xv = 2131953577;

  public static int xw = 2131953822;

  public static int xx = 2131953886;

  public static int xy = 2131953937;

  public static int xz = 2131953989;

  public static int y = 2131951651;

  public static int y0 = 2131951703;

  public static int y1 = 2131951755;

  public static int y2 = 2131951807;

  public static int y3 = 2131951859;

  public static int y4 = 2131951911;

  public static int y5 = 2131951990;

  public static int y6 = 2131952044;

  public static int y7 = 2131952096;

  public static int y8 = 2131952148;

  public static int y9 = 2131952297;

  public static int yA = 2131954042;

  public static int yB = 2131954094;

  public static int yC = 2131954146;

  public static int yD = 2131954198;

  public static int yE = 2131954250;

  public static int yF = 2131954302;

  public static int yG = 2131954354;

  public static int yH = 2131954406;

  public static int yI = 2131954458;

  public static int yJ = 2131954510;

  public static int yK = 2131954562;

  public static int yL = 2131954614;

  public static int yM = 2131954706;

  public static int yN = 2131954758;

  public static int yO = 2131954810;

  public static int yP = 2131954862;

  public static int yQ = 2131954976;

  public static int yR = 2131955028;

  public static int yS = 2131955083;

  public static int yT = 2131955151;

  public static int yU = 2131955214;

  public static int yV = 2131955274;

  public static int yW = 2131955326;

  public static int yX = 2131955378;

  public static int yY = 2131955448;

  public static int ya = 2131952359;

  public static int yb = 2131952411;

  public static int yc = 2131952467;

  public static int yd = 2131952519;

  public static int ye = 2131952571;

  public static int yf = 2131952646;

  public static int yg = 2131952698;

  public static int yh = 2131952750;

  public static int yi = 2131952802;

  public static int yj = 2131952854;

  public static int yk = 2131952906;

  public static int yl = 2131952959;

  public static int ym = 2131953011;

  public static int yn = 2131953119;

  public static int yo = 2131953171;

  public static int yp = 2131953223;

  public static int yq = 2131953275;

  public static int yr = 2131953333;

  public static int ys = 2131953422;

  public static int yt = 2131953473;

  public static int yu = 2131953525;

  public static int yv = 2131953578;

  public static int yw = 2131953823;

  public static int yx = 2131953887;

  public static int yy = 2131953938;

  public static int yz = 2131953990;

  public static int z = 2131951652;

  public static int z0 = 2131951704;

  public static int z1 = 2131951756;

  public static int z2 = 2131951808;

  public static int z3 = 2131951860;

  public static int z4 = 2131951912;

  public static int z5 = 2131951991;

  public static int z6 = 2131952045;

  public static int z7 = 2131952097;

  public static int z8 = 2131952149;

  public static int z9 = 2131952298;

  public static int zA = 2131954043;

  public static int zB = 2131954095;

  public static int zC = 2131954147;

  public static int zD = 2131954199;

  public static int zE = 2131954251;

  public static int zF = 2131954303;

  public static int zG = 2131954355;

  public static int zH = 2131954407;

  public static int zI = 2131954459;

  public static int zJ = 2131954511;

  public static int zK = 2131954563;

  public static int zL = 2131954615;

  public static int zM = 2131954707;

  public static int zN = 2131954759;

  public static int zO = 2131954811;

  public static int zP = 2131954863;

  public static int zQ = 2131954977;

  public static int zR = 2131955029;

  public static int zS = 2131955084;

  public static int zT = 2131955152;

  public static int zU = 2131955215;

  public static int zV = 2131955275;

  public static int zW = 2131955327;

  public static int zX = 2131955379;

  public static int zY = 2131955449;

  public static int za = 2131952360;

  public static int zb = 2131952412;

  public static int zc = 2131952468;

  public static int zd = 2131952520;

  public static int ze = 2131952572;

  public static int zf = 2131952647;

  public static int zg = 2131952699;

  public static int zh = 2131952751;

  public static int zi = 2131952803;

  public static int zj = 2131952855;

  public static int zk = 2131952907;

  public static int zl = 2131952960;

  public static int zm = 2131953012;

  public static int zn = 2131953120;

  public static int zo = 2131953172;

  public static int zp = 2131953224;

  public static int zq = 2131953276;

  public static int zr = 2131953334;

  public static int zs = 2131953423;

  public static int zt = 2131953474;

  public static int zu = 2131953526;

  public static int zv = 2131953579;

  public static int zw = 2131953824;

  public static int zx = 2131953888;

  public static int zy = 2131953939;

  /**
   * Last declared field, holding 2131953991, one below Az (2131953992). Its initializer runs last
   * during class initialization. Once a read from another class has triggered that initialization,
   * every field, zz included, holds its declared value unless code has reassigned it.
   */
  public static int zz = 2131953991;
}
