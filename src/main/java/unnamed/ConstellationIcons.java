/*
 * Maps twelve sign names to small holders of drawable resource ids. The table is filled once, in
 * the static initializer, when the class loads, and is then read through the public map. The map
 * is mutable and has no synchronization.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;

import java.util.HashMap;

public final class ConstellationIcons {

  /**
   * The initial capacity of 12 matches the twelve entries put below. Looking up a name that is not
   * a key returns null, so callers must handle a missing icon.
   */
  public static final HashMap<String, ConstellationIcon> iconByName = new HashMap<>(12);

  static  {
    iconByName.put("双子座", new ConstellationIcon(R.drawable.ic_constellation_gemini));
    iconByName.put("处女座", new ConstellationIcon(R.drawable.ic_constellation_virgo));
    iconByName.put("天秤座", new ConstellationIcon(R.drawable.ic_constellation_libra));
    iconByName.put("狮子座", new ConstellationIcon(R.drawable.ic_constellation_leo));
    iconByName.put("白羊座", new ConstellationIcon(R.drawable.ic_constellation_aries));
    iconByName.put("射手座", new ConstellationIcon(R.drawable.ic_constellation_sagittarius));
    iconByName.put("巨蟹座", new ConstellationIcon(R.drawable.ic_constellation_cancer));
    iconByName.put("摩羯座", new ConstellationIcon(R.drawable.ic_constellation_capricornus));
    iconByName.put("双鱼座", new ConstellationIcon(R.drawable.ic_constellation_pisces));
    iconByName.put("金牛座", new ConstellationIcon(R.drawable.ic_constellation_taurus));
    iconByName.put("天蝎座", new ConstellationIcon(R.drawable.ic_constellation_scorpio));
    iconByName.put("水瓶座", new ConstellationIcon(R.drawable.ic_constellation_aquarius));
  }

  /**
   * Immutable wrapper around one drawable resource id, set once in the constructor.
   */
  public static final class ConstellationIcon {
  
    public final int drawableRes;

    public ConstellationIcon(int drawableRes) {
      this.drawableRes = drawableRes;
    }
  }
}
