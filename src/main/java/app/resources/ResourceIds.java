/*
 * Holds a fixed table of int resource ids as public static fields, grouped by name into an
 * uppercase and a lowercase series; there are no methods, only the initial values. Other code
 * reads these fields by name. Because none of them is final, they are not compile-time constants:
 * every use loads the current field value at run time. Any code can also reassign a field, and
 * later readers then see the new id.
 */
package app.resources;

/* Color resource ids. */
public final class ResourceIds {
  /**
   * Uppercase letters A to E each have a second field ending in 0 holding a different id. Letters
   * F to Z have just one field each.
   */
  public static int resUpperA = 2131099680;
  public static int resUpperA0 = 2131100725;
  public static int resUpperB = 2131099724;
  public static int resUpperB0 = 2131100726;
  public static int resUpperC = 2131099725;
  public static int resUpperC0 = 2131100727;
  public static int resUpperD = 2131099726;
  public static int resUpperD0 = 2131100732;
  public static int resUpperE = 2131099727;
  public static int resUpperE0 = 2131100733;
  public static int resUpperF = 2131099751;
  public static int resUpperG = 2131099752;
  public static int resUpperH = 2131099753;
  public static int resUpperI = 2131099754;
  public static int resUpperJ = 2131099755;
  public static int resUpperK = 2131099756;
  public static int resUpperL = 2131099764;
  public static int resUpperM = 2131099765;
  /**
   * The uppercase ids are not contiguous: after resUpperM the sequence jumps, and it jumps again
   * at resUpperX.
   */
  public static int resUpperN = 2131099845;
  public static int resUpperO = 2131099846;
  public static int resUpperP = 2131099847;
  public static int resUpperQ = 2131099848;
  public static int resUpperR = 2131099850;
  public static int resUpperS = 2131099851;
  public static int resUpperT = 2131099860;
  public static int resUpperU = 2131099861;
  public static int resUpperV = 2131099878;
  public static int resUpperW = 2131099879;
  public static int resUpperX = 2131100431;
  public static int resUpperY = 2131100432;
  public static int resUpperZ = 2131100433;
  /**
   * Every lowercase letter has both a plain field and a 0 field. The plain values run
   * consecutively from resLowerA (…654) to resLowerZ (…679), and resUpperA (…680) continues
   * directly after resLowerZ.
   */
  public static int resLowerA = 2131099654;
  public static int resLowerA0 = 2131100435;
  public static int resLowerB = 2131099655;
  public static int resLowerB0 = 2131100436;
  public static int resLowerC = 2131099656;
  public static int resLowerC0 = 2131100503;
  public static int resLowerD = 2131099657;
  public static int resLowerD0 = 2131100504;
  public static int resLowerE = 2131099658;
  public static int resLowerE0 = 2131100505;
  public static int resLowerF = 2131099659;
  public static int resLowerF0 = 2131100506;
  public static int resLowerG = 2131099660;
  public static int resLowerG0 = 2131100507;
  public static int resLowerH = 2131099661;
  public static int resLowerH0 = 2131100508;
  public static int resLowerI = 2131099662;
  public static int resLowerI0 = 2131100509;
  public static int resLowerJ = 2131099663;
  /**
   * The lowercase 0 fields rise through gaps; for example, resLowerI0 ends in 509 and resLowerJ0
   * ends in 673.
   */
  public static int resLowerJ0 = 2131100673;
  public static int resLowerK = 2131099664;
  public static int resLowerK0 = 2131100674;
  public static int resLowerL = 2131099665;
  public static int resLowerL0 = 2131100675;
  public static int resLowerM = 2131099666;
  public static int resLowerM0 = 2131100676;
  public static int resLowerN = 2131099667;
  public static int resLowerN0 = 2131100677;
  public static int resLowerO = 2131099668;
  public static int resLowerO0 = 2131100678;
  public static int resLowerP = 2131099669;
  public static int resLowerP0 = 2131100679;
  public static int resLowerQ = 2131099670;
  public static int resLowerQ0 = 2131100680;
  public static int resLowerR = 2131099671;
  public static int resLowerR0 = 2131100689;
  public static int resLowerS = 2131099672;
  public static int resLowerS0 = 2131100690;
  public static int resLowerT = 2131099673;
  public static int resLowerT0 = 2131100696;
  public static int resLowerU = 2131099674;
  public static int resLowerU0 = 2131100697;
  public static int resLowerV = 2131099675;
  public static int resLowerV0 = 2131100698;
  public static int resLowerW = 2131099676;
  public static int resLowerW0 = 2131100699;
  public static int resLowerX = 2131099677;
  public static int resLowerX0 = 2131100722;
  public static int resLowerY = 2131099678;
  public static int resLowerY0 = 2131100723;
  public static int resLowerZ = 2131099679;
  public static int resLowerZ0 = 2131100724;
  /**
   * The private constructor blocks instantiation, so the fields are reached only through the class
   * name.
   */
  private ResourceIds() {
  }
}
