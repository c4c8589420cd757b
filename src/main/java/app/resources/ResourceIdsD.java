/*
 * Holds integer ids as public static int fields, not final, in a final class whose private
 * constructor blocks instances. Each name is res plus the hex of its value, and all values fall in
 * the 0x7f0d block at base 2131558400. For example, res7f0d0029 is 2131558400 + 41 = 2131558441.
 */
package app.resources;

// Resource ids, each field named by its hex value.
public final class ResourceIdsD { public static int res7f0d0029=2131558441;
  public static int res7f0d002a=2131558442;
  public static int res7f0d002b=2131558443;
  public static int res7f0d002c=2131558444;
  public static int res7f0d002d=2131558445;
  public static int res7f0d002e=2131558446;
  public static int res7f0d002f=2131558447;
  public static int res7f0d0030=2131558448;
  public static int res7f0d0031=2131558449;
  public static int res7f0d0032=2131558450;
  public static int res7f0d0033=2131558451;
  public static int res7f0d0034=2131558452;
  public static int res7f0d0035=2131558453;
  public static int res7f0d0036=2131558454;
  public static int res7f0d0037=2131558455;
  public static int res7f0d0038=2131558456;
  public static int res7f0d0039=2131558457;
  public static int res7f0d003a=2131558458;
  public static int res7f0d003b=2131558459;
  public static int res7f0d003c=2131558460;
  public static int res7f0d003d=2131558461;
  public static int res7f0d003e=2131558462;
  public static int res7f0d003f=2131558463;
  public static int res7f0d0040=2131558464;
  public static int res7f0d0041=2131558465;
  public static int res7f0d0042=2131558466;
  public static int res7f0d0043=2131558467;
  public static int res7f0d0044=2131558468;
  /**
   * The values skip from 0x7f0d0044 to 0x7f0d03c1. 0x3c1 is 961, so 2131558400 + 961 = 2131559361.
   */
  public static int res7f0d03c1=2131559361;
  public static int res7f0d03c2=2131559362;
  public static int res7f0d03c3=2131559363;
  public static int res7f0d03cd=2131559373;
  
  private ResourceIdsD(){}

}
