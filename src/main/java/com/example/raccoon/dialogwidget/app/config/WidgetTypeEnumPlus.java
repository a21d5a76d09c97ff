/*
 * Catalogues every widget type as an enum constant, each binding a WidgetGroupEnum group, an
 * SDKWidget subclass and a string resource id through one constructor. Declaration order is the
 * only ordering the type carries: it fixes ordinal(), the order of values() and so the list
 * getAll() returns, and it keeps each group's entries in one contiguous run. The three getters
 * hand back the constructor's arguments unchanged, with getWidgetClass fulfilling the DiscoverItem
 * contract, so a caller holding a constant reaches its class, group and name resource without any
 * separate lookup table.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.SDKWidget;
import com.jalnezo.widget.app.box.AppBoxWidget;
import com.jalnezo.widget.app.box.GridAppBoxWidget;
import com.jalnezo.widget.battery.BlockBatteryWidget;
import com.jalnezo.widget.battery.BluetoothBatteryWidget;
import com.jalnezo.widget.battery.CardBatteryWidget;
import com.jalnezo.widget.calendar.Calendar1Style2x2Widget;
import com.jalnezo.widget.calendar.Calendar2x2Widget;
import com.jalnezo.widget.calendar.Calendar4x2Widget;
import com.jalnezo.widget.calendar.CalendarApple2x2Widget;
import com.jalnezo.widget.calendar.CalendarHolidayWidget;
import com.jalnezo.widget.calendar.CalendarLunar2x2Widget;
import com.jalnezo.widget.calendar.CalendarLunar4x2Widget;
import com.jalnezo.widget.calendar.CalendarPure4x2Widget;
import com.jalnezo.widget.calendar.CalendarStyle4Widget;
import com.jalnezo.widget.calendar.CalendarStyle5Widget;
import com.jalnezo.widget.calendar.TimeTrail2x2Widget;
import com.jalnezo.widget.calendar.TimeTrail4x2Widget;
import com.jalnezo.widget.chat.ChatWidget;
import com.jalnezo.widget.check.in.CheckInStyle2Widget;
import com.jalnezo.widget.check.in.CheckInStyle3Widget;
import com.jalnezo.widget.check.in.CheckInWidget;
import com.jalnezo.widget.chronometer.CardChronometerWidget;
import com.jalnezo.widget.chronometer.minu.MiuiChronometer2x2Widget;
import com.jalnezo.widget.clock.AnalogClock73Widget;
import com.jalnezo.widget.clock.Android12Clock1Widget;
import com.jalnezo.widget.clock.Android12Clock2Widget;
import com.jalnezo.widget.clock.BatmanClockWidget;
import com.jalnezo.widget.clock.BikiniBottomClockWidget;
import com.jalnezo.widget.clock.BlockClockWidget;
import com.jalnezo.widget.clock.BubbleClockWidget;
import com.jalnezo.widget.clock.CardClockWidget;
import com.jalnezo.widget.clock.ChipClockWidget;
import com.jalnezo.widget.clock.Clock1111Widget;
import com.jalnezo.widget.clock.Clock2222Widget;
import com.jalnezo.widget.clock.ClockStyle4Widget;
import com.jalnezo.widget.clock.ClockStyle5Widget;
import com.jalnezo.widget.clock.ClockStyle6Widget;
import com.jalnezo.widget.clock.ClockStyle7Widget;
import com.jalnezo.widget.clock.ClockStyle8Widget;
import com.jalnezo.widget.clock.CreativeWidget102;
import com.jalnezo.widget.clock.MonthWidthTimeClockWidget;
import com.jalnezo.widget.clock.PureTimeWidget;
import com.jalnezo.widget.clock.WeekClockWidget;
import com.jalnezo.widget.clock.flipclock.FlipClockWidget;
import com.jalnezo.widget.interesting.AirConditionWidget;
import com.jalnezo.widget.interesting.CardConstellationWidget;
import com.jalnezo.widget.interesting.Constellation2x2Widget;
import com.jalnezo.widget.interesting.DayMoneyStyle1Widget;
import com.jalnezo.widget.interesting.DayMoneyStyle2Widget;
import com.jalnezo.widget.interesting.Dice2x2Widget;
import com.jalnezo.widget.interesting.Dice4x2Widget;
import com.jalnezo.widget.interesting.FanWidget;
import com.jalnezo.widget.interesting.FridayWidget;
import com.jalnezo.widget.interesting.HomeCardWidget;
import com.jalnezo.widget.interesting.KaoGongTip10Widget;
import com.jalnezo.widget.interesting.KaoGongTip11Widget;
import com.jalnezo.widget.interesting.KaoGongTip12Widget;
import com.jalnezo.widget.interesting.KaoGongTip1Widget;
import com.jalnezo.widget.interesting.KaoGongTip2Widget;
import com.jalnezo.widget.interesting.KaoGongTip3Widget;
import com.jalnezo.widget.interesting.KaoGongTip4Widget;
import com.jalnezo.widget.interesting.KaoGongTip5Widget;
import com.jalnezo.widget.interesting.KaoGongTip6Widget;
import com.jalnezo.widget.interesting.KaoGongTip7Widget;
import com.jalnezo.widget.interesting.KaoGongTip8Widget;
import com.jalnezo.widget.interesting.KaoGongTip9Widget;
import com.jalnezo.widget.interesting.MuYuWidget;
import com.jalnezo.widget.interesting.NetRedPlateWidget;
import com.jalnezo.widget.interesting.RetirementCountdownWidget;
import com.jalnezo.widget.interesting.Rps2x2Widget;
import com.jalnezo.widget.interesting.Rps4x2Widget;
import com.jalnezo.widget.interesting.SoundWidget;
import com.jalnezo.widget.interesting.Term2x2Widget;
import com.jalnezo.widget.interesting.WorkCountdownStyle1Widget;
import com.jalnezo.widget.interesting.WorkCountdownStyle2Widget;
import com.jalnezo.widget.interesting.WorkCountdownStyle3Widget;
import com.jalnezo.widget.interesting.WorkCountdownStyle4Widget;
import com.jalnezo.widget.interesting.YangShenStyle1Widget;
import com.jalnezo.widget.interesting.YangShenStyle2Widget;
import com.jalnezo.widget.interesting.ZiTieStyle1Widget;
import com.jalnezo.widget.interesting.ZiTieStyle2Widget;
import com.jalnezo.widget.interesting.ZiTieStyle3Widget;
import com.jalnezo.widget.interesting.ZiTieStyle4Widget;
import com.jalnezo.widget.interesting.doraemon.DoraemonWidget;
import com.jalnezo.widget.interesting.prsitelogo.PrSiteLogoWidget;
import com.jalnezo.widget.interesting.touchfish.BubbleTouchFishWidget;
import com.jalnezo.widget.interesting.touchfish.CardTouchFishStyle2Widget;
import com.jalnezo.widget.interesting.touchfish.CardTouchFishWidget;
import com.jalnezo.widget.interesting.touchfish.HolidayCountdownWidget;
import com.jalnezo.widget.love.MessageBoardWidget;
import com.jalnezo.widget.love.RedHeartMatchWidget;
import com.jalnezo.widget.mihoyo.GenshinDailyNote4x2Widget;
import com.jalnezo.widget.mihoyo.RpgDailyNote4x2Widget;
import com.jalnezo.widget.music.CardMusicWidget;
import com.jalnezo.widget.music.MusicStyle5Widget;
import com.jalnezo.widget.music.MusicWidget;
import com.jalnezo.widget.music.SquareMusicWidget;
import com.jalnezo.widget.music.StandardMusicWidget;
import com.jalnezo.widget.music.XiaomiMusic2x1Widget;
import com.jalnezo.widget.news.CardAllInOneHotWidget;
import com.jalnezo.widget.news.CardBaiduHotWidget;
import com.jalnezo.widget.news.CardDouyinHotWidget;
import com.jalnezo.widget.news.CardNew60sWidget;
import com.jalnezo.widget.news.CardRssWidget;
import com.jalnezo.widget.news.CardSspaiHotWidget;
import com.jalnezo.widget.news.CardWeiboHotWidget;
import com.jalnezo.widget.news.CardWorldCupWidget;
import com.jalnezo.widget.news.DoubanMov4x2Widget;
import com.jalnezo.widget.news.DoubanMovWidget;
import com.jalnezo.widget.news.RssWidget;
import com.jalnezo.widget.news.todayonhistory.TodayOnHistoryWidget;
import com.jalnezo.widget.notification.box.NotificationBoxWidget;
import com.jalnezo.widget.picture.BingWPWidget;
import com.jalnezo.widget.picture.GifWidget;
import com.jalnezo.widget.picture.PictureStyle2Widget;
import com.jalnezo.widget.picture.PictureStyle3Widget;
import com.jalnezo.widget.picture.PictureStyle4Widget;
import com.jalnezo.widget.picture.PictureStyle5Widget;
import com.jalnezo.widget.picture.PictureWidget;
import com.jalnezo.widget.picture.SinglePictureWidget;
import com.jalnezo.widget.picture.SocialAlbum2x2Widget;
import com.jalnezo.widget.picture.SocialAlbum4x2Widget;
import com.jalnezo.widget.picture.miui.MiuiPicture2x2Widget;
import com.jalnezo.widget.picture.miui.MiuiPicture4x2Widget;
import com.jalnezo.widget.picture.miui.MiuiPicture4x4Widget;
import com.jalnezo.widget.quick.start.AlipayQuickStart2x1Widget;
import com.jalnezo.widget.quick.start.AlipayQuickStart2x2Widget;
import com.jalnezo.widget.quick.start.GridQuickStartWidget;
import com.jalnezo.widget.quick.start.ListQuickStartWidget;
import com.jalnezo.widget.quick.start.MultifunctionWidget;
import com.jalnezo.widget.quick.start.QuickAppWidget;
import com.jalnezo.widget.quick.start.UpWalletQuickStart2x1Widget;
import com.jalnezo.widget.quick.start.UpWalletQuickStart2x2Widget;
import com.jalnezo.widget.quick.start.WechatQuickStart2x1Widget;
import com.jalnezo.widget.quick.start.WechatQuickStart2x2Widget;
import com.jalnezo.widget.sentence.BlockSentenceWidget;
import com.jalnezo.widget.sentence.BubbleSentenceWidget;
import com.jalnezo.widget.sentence.CardSentenceWidget;
import com.jalnezo.widget.sentence.ChipSentenceWidget;
import com.jalnezo.widget.sentence.IcibaDailySentenceWidget;
import com.jalnezo.widget.sentence.LyricsWidget;
import com.jalnezo.widget.stardewvalley.StardewvalleyCircleClockWidget;
import com.jalnezo.widget.stardewvalley.StardewvalleyGoldClock104Widget;
import com.jalnezo.widget.system.panel.CardSystemPanelWidget;
import com.jalnezo.widget.system.panel.DynamicIslandWidget;
import com.jalnezo.widget.system.panel.NetworkStats2Widget;
import com.jalnezo.widget.system.panel.NetworkStats3Widget;
import com.jalnezo.widget.system.panel.NetworkStats4Widget;
import com.jalnezo.widget.system.panel.NetworkStatsWidget;
import com.jalnezo.widget.system.panel.SystemPanel2Widget;
import com.jalnezo.widget.target.TargetWidget;
import com.jalnezo.widget.text.BlockTextWidget;
import com.jalnezo.widget.text.BubbleTextWidget;
import com.jalnezo.widget.text.CardNoteWidget;
import com.jalnezo.widget.text.CardTextMarqueeWidget;
import com.jalnezo.widget.text.CardTextWidget;
import com.jalnezo.widget.text.ChipTextWidget;
import com.jalnezo.widget.time.AnniversaryTimeWidget;
import com.jalnezo.widget.time.BirthdayCountTimeWidget;
import com.jalnezo.widget.time.BlockTimeWidget;
import com.jalnezo.widget.time.BubbleTimeWidget;
import com.jalnezo.widget.time.CardTimeStyle8Widget;
import com.jalnezo.widget.time.CardTimeWidget;
import com.jalnezo.widget.time.ChipTimeWidget;
import com.jalnezo.widget.time.CountDown6Widget;
import com.jalnezo.widget.time.DesktopTimeStyle9Widget;
import com.jalnezo.widget.time.LifeProgressStyle2Widget;
import com.jalnezo.widget.time.LifeProgressStyle3Widget;
import com.jalnezo.widget.time.LifeProgressWidget;
import com.jalnezo.widget.time.ListTimeStyle5Widget;
import com.jalnezo.widget.time.ListTimeStyle8Widget;
import com.jalnezo.widget.time.Style1TimeWidget;
import com.jalnezo.widget.todo.CardCalendarWidget;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.tool.BlockCountToolWidget;
import com.jalnezo.widget.tool.BlockRandomWidget;
import com.jalnezo.widget.tool.CardCountToolWidget;
import com.jalnezo.widget.tool.CardRandomWidget;
import com.jalnezo.widget.tool.ChipCountToolWidget;
import com.jalnezo.widget.tool.ChipExpressWidget;
import com.jalnezo.widget.tool.ListClipboardWidget;
import com.jalnezo.widget.tool.ListExpressWidget;
import com.jalnezo.widget.tool.ScoreboardWidgetWidget;
import com.jalnezo.widget.usage.stats.AppUsageStats6Widget;
import com.jalnezo.widget.usage.stats.BubbleUsageStatsWidget;
import com.jalnezo.widget.usage.stats.CardUsageStatsWidget;
import com.jalnezo.widget.usage.stats.ChipUsageStatsWidget;
import com.jalnezo.widget.usage.stats.GridUsageStatsWidget;
import com.jalnezo.widget.usage.stats.UsageStats109Widget;
import com.jalnezo.widget.weather.BlockWeatherWidget;
import com.jalnezo.widget.weather.BubbleWeatherWidget;
import com.jalnezo.widget.weather.CalWeather2x2Widget;
import com.jalnezo.widget.weather.CalWeather4x2Widget;
import com.jalnezo.widget.weather.CardWeatherWidget;
import com.jalnezo.widget.weather.ChipWeatherWidget;
import com.jalnezo.widget.weather.ClockWeatherWidget1;
import com.jalnezo.widget.weather.ClockWeatherWidget2;
import com.jalnezo.widget.weather.FourWeatherWidget;
import com.jalnezo.widget.weather.SunArc2x2Widget;
import com.jalnezo.widget.weather.SunArc4x2Widget;
import com.jalnezo.widget.weather.TermWeather2x2Widget;
import com.jalnezo.widget.weather.TermWeather4x2Widget;
import com.jalnezo.widget.weather.WeatherBlue2x2Widget;
import com.jalnezo.widget.weather.WeatherStyle1Widget;
import com.jalnezo.widget.weather.WeatherStyle2Widget;
import com.jalnezo.widget.weather.WeatherStyle3Widget;
import com.jalnezo.widget.weather.WeatherStyle4Widget;
import com.jalnezo.widget.webview.WebViewWidget;

import java.util.Arrays;
import java.util.List;

import unnamed.DiscoverItem;

/**
 * 小部件目录：每种小部件一项，带分组、部件类和名称资源。发现页按这里的顺序分组展示，
 * NULL 组（专属 provider 上的部件）只注册不展示。
 */
public enum WidgetTypeEnumPlus implements DiscoverItem {
    // CLOCK
    BLOCK_CLOCK(WidgetGroupEnum.CLOCK, BlockClockWidget.class, R.string.widget_type_blockclockwidget),
    /**
     * Ordinals follow declaration order from zero, so the CLOCK run occupies ordinals 0 to 20:
     * BLOCK_CLOCK is 0 and this entry is 1. Inserting a constant above any entry shifts that
     * entry's ordinal and its index in getAll() by one, so code that compares positions rather
     * than constants sees a different type at the old index.
     */
    CARD_CLOCK(WidgetGroupEnum.CLOCK, CardClockWidget.class, R.string.widget_type_cardclockwidget),
    /**
     * ANDROID12_CLOCK1 and ANDROID12_CLOCK2 are separate constants with separate classes and
     * separate name resources; nothing in the enum links variants of one design, so each is
     * grouped and named on its own.
     */
    ANDROID12_CLOCK1(WidgetGroupEnum.CLOCK, Android12Clock1Widget.class, R.string.widget_type_android12clock1widget),
    ANDROID12_CLOCK2(WidgetGroupEnum.CLOCK, Android12Clock2Widget.class, R.string.widget_type_android12clock2widget),
    ANALOG_CLOCK73(WidgetGroupEnum.CLOCK, AnalogClock73Widget.class, R.string.widget_type_analogclock73widget),
    /**
     * CLOCK2222 and CLOCK1111 are listed apart with two entries between them; within a group the
     * order is simply as written, not sorted by name, class or number.
     */
    CLOCK2222(WidgetGroupEnum.CLOCK, Clock2222Widget.class, R.string.widget_type_clock2222widget),
    WEEK_CLOCK(WidgetGroupEnum.CLOCK, WeekClockWidget.class, R.string.widget_type_weekclockwidget),
    MONTH_WIDTH_TIME_CLOCK(WidgetGroupEnum.CLOCK, MonthWidthTimeClockWidget.class, R.string.widget_type_monthwidthtimeclockwidget),
    CLOCK1111(WidgetGroupEnum.CLOCK, Clock1111Widget.class, R.string.widget_type_clock1111widget),
    /**
     * The name resource follows the pattern used across this enum, widget_type_ plus the
     * lowercased class simple name, here creativewidget102 for CreativeWidget102, even though this
     * class name does not end in Widget; each mapping is spelled out per constant rather than
     * computed.
     */
    CREATIVE_WIDGET102(WidgetGroupEnum.CLOCK, CreativeWidget102.class, R.string.widget_type_creativewidget102),
    STARDEWVALLEY_CIRCLE_CLOCK(WidgetGroupEnum.CLOCK, StardewvalleyCircleClockWidget.class, R.string.widget_type_stardewvalleycircleclockwidget),
    STARDEWVALLEY_GOLD_CLOCK104(WidgetGroupEnum.CLOCK, StardewvalleyGoldClock104Widget.class, R.string.widget_type_stardewvalleygoldclock104widget),
    /**
     * FLIP_CLOCK breaks that pattern: its class is FlipClockWidget but its name resource is
     * widget_type_flipclock, without the trailing widget, so a name id cannot be rebuilt from
     * getWidgetClass().getSimpleName().
     */
    FLIP_CLOCK(WidgetGroupEnum.CLOCK, FlipClockWidget.class, R.string.widget_type_flipclock),
    PURE_TIME(WidgetGroupEnum.CLOCK, PureTimeWidget.class, R.string.widget_type_puretimewidget),
    /**
     * CLOCK_STYLE4 to CLOCK_STYLE8 happen to sit in numeric order, but the enum gives the number
     * in each name no meaning and exposes no style index of its own.
     */
    CLOCK_STYLE4(WidgetGroupEnum.CLOCK, ClockStyle4Widget.class, R.string.widget_type_clockstyle4widget),
    CLOCK_STYLE5(WidgetGroupEnum.CLOCK, ClockStyle5Widget.class, R.string.widget_type_clockstyle5widget),
    CLOCK_STYLE6(WidgetGroupEnum.CLOCK, ClockStyle6Widget.class, R.string.widget_type_clockstyle6widget),
    CLOCK_STYLE7(WidgetGroupEnum.CLOCK, ClockStyle7Widget.class, R.string.widget_type_clockstyle7widget),
    CLOCK_STYLE8(WidgetGroupEnum.CLOCK, ClockStyle8Widget.class, R.string.widget_type_clockstyle8widget),
    BIKINI_BOTTOM_CLOCK(WidgetGroupEnum.CLOCK, BikiniBottomClockWidget.class, R.string.widget_type_bikinibottomclockwidget),
    BATMAN_CLOCK(WidgetGroupEnum.CLOCK, BatmanClockWidget.class, R.string.widget_type_batmanclockwidget),
    // TIME
    CARD_CHRONOMETER(WidgetGroupEnum.TIME, CardChronometerWidget.class, R.string.widget_type_cardchronometerwidget),
    /**
     * CARD_CHRONOMETER, the first TIME entry just above, has ordinal 21 because the 21 CLOCK
     * entries take 0 to 20; LIFE_PROGRESS here is 22. Its class comes from the chronometer package
     * while the rest of TIME comes from the time package, so the group is chosen per entry and not
     * taken from the package.
     */
    LIFE_PROGRESS(WidgetGroupEnum.TIME, LifeProgressWidget.class, R.string.widget_type_lifeprogresswidget),
    LIFE_PROGRESS_STYLE2(WidgetGroupEnum.TIME, LifeProgressStyle2Widget.class, R.string.widget_type_lifeprogressstyle2widget),
    /**
     * CARD_TIME_STYLE8 is filed under TIME while CARD_TIME, from the same package, is filed under
     * COUNT_TIME below; moving an entry between groups means changing its first constructor
     * argument, and keeping runs contiguous in getAll() also means moving the line into that
     * group's run.
     */
    CARD_TIME_STYLE8(WidgetGroupEnum.TIME, CardTimeStyle8Widget.class, R.string.widget_type_cardtimestyle8widget),
    LIFE_PROGRESS_STYLE3(WidgetGroupEnum.TIME, LifeProgressStyle3Widget.class, R.string.widget_type_lifeprogressstyle3widget),
    DESKTOP_TIME_STYLE9(WidgetGroupEnum.TIME, DesktopTimeStyle9Widget.class, R.string.widget_type_desktoptimestyle9widget),
    // COUNT_TIME
    BLOCK_TIME(WidgetGroupEnum.COUNT_TIME, BlockTimeWidget.class, R.string.widget_type_blocktimewidget),
    /**
     * COUNT_TIME starts at ordinal 27 with BLOCK_TIME just above and runs through 34, so
     * LIST_TIME_STYLE5 here is 28. It is a separate WidgetGroupEnum constant from TIME, so
     * getGroup() tells the two runs apart even though both draw on the time package.
     */
    LIST_TIME_STYLE5(WidgetGroupEnum.COUNT_TIME, ListTimeStyle5Widget.class, R.string.widget_type_listtimestyle5widget),
    CARD_TIME(WidgetGroupEnum.COUNT_TIME, CardTimeWidget.class, R.string.widget_type_cardtimewidget),
    BIRTHDAY_COUNT_TIME(WidgetGroupEnum.COUNT_TIME, BirthdayCountTimeWidget.class, R.string.widget_type_birthdaycounttimewidget),
    ANNIVERSARY_TIME(WidgetGroupEnum.COUNT_TIME, AnniversaryTimeWidget.class, R.string.widget_type_anniversarytimewidget),
    COUNT_DOWN6(WidgetGroupEnum.COUNT_TIME, CountDown6Widget.class, R.string.widget_type_countdown6widget),
    STYLE1_TIME(WidgetGroupEnum.COUNT_TIME, Style1TimeWidget.class, R.string.widget_type_style1timewidget),
    LIST_TIME_STYLE8(WidgetGroupEnum.COUNT_TIME, ListTimeStyle8Widget.class, R.string.widget_type_listtimestyle8widget),
    // CALENDAR
    CALENDAR_HOLIDAY(WidgetGroupEnum.CALENDAR, CalendarHolidayWidget.class, R.string.widget_type_calendarholidaywidget),
    /**
     * Size variants such as CALENDAR2X2 and CALENDAR4X2 are distinct constants, each bound to its
     * own class; the enum stores no width or height, so a size exists only in the class and the
     * constant name.
     */
    CALENDAR2X2(WidgetGroupEnum.CALENDAR, Calendar2x2Widget.class, R.string.widget_type_calendar2x2widget),
    CALENDAR_LUNAR2X2(WidgetGroupEnum.CALENDAR, CalendarLunar2x2Widget.class, R.string.widget_type_calendarlunar2x2widget),
    CALENDAR4X2(WidgetGroupEnum.CALENDAR, Calendar4x2Widget.class, R.string.widget_type_calendar4x2widget),
    CALENDAR_PURE4X2(WidgetGroupEnum.CALENDAR, CalendarPure4x2Widget.class, R.string.widget_type_calendarpure4x2widget),
    CALENDAR_APPLE2X2(WidgetGroupEnum.CALENDAR, CalendarApple2x2Widget.class, R.string.widget_type_calendarapple2x2widget),
    CALENDAR1_STYLE2X2(WidgetGroupEnum.CALENDAR, Calendar1Style2x2Widget.class, R.string.widget_type_calendar1style2x2widget),
    CALENDAR_STYLE4(WidgetGroupEnum.CALENDAR, CalendarStyle4Widget.class, R.string.widget_type_calendarstyle4widget),
    CALENDAR_STYLE5(WidgetGroupEnum.CALENDAR, CalendarStyle5Widget.class, R.string.widget_type_calendarstyle5widget),
    CALENDAR_LUNAR4X2(WidgetGroupEnum.CALENDAR, CalendarLunar4x2Widget.class, R.string.widget_type_calendarlunar4x2widget),
    /**
     * TIME_TRAIL2X2 and TIME_TRAIL4X2 come from the calendar package and close the CALENDAR run at
     * ordinals 45 and 46.
     */
    TIME_TRAIL2X2(WidgetGroupEnum.CALENDAR, TimeTrail2x2Widget.class, R.string.widget_type_timetrail2x2widget),
    TIME_TRAIL4X2(WidgetGroupEnum.CALENDAR, TimeTrail4x2Widget.class, R.string.widget_type_timetrail4x2widget),
    // WEATHER
    CLOCK_WEATHER_WIDGET1(WidgetGroupEnum.WEATHER, ClockWeatherWidget1.class, R.string.widget_type_clockweatherwidget1),
    /**
     * CLOCK_WEATHER_WIDGET1 just above and this entry open WEATHER at ordinals 47 and 48; their
     * classes end in a digit rather than in Widget, and their name resources still follow the
     * lowercased class names clockweatherwidget1 and clockweatherwidget2.
     */
    CLOCK_WEATHER_WIDGET2(WidgetGroupEnum.WEATHER, ClockWeatherWidget2.class, R.string.widget_type_clockweatherwidget2),
    BLOCK_WEATHER(WidgetGroupEnum.WEATHER, BlockWeatherWidget.class, R.string.widget_type_blockweatherwidget),
    CARD_WEATHER(WidgetGroupEnum.WEATHER, CardWeatherWidget.class, R.string.widget_type_cardweatherwidget),
    WEATHER_STYLE1(WidgetGroupEnum.WEATHER, WeatherStyle1Widget.class, R.string.widget_type_weatherstyle1widget),
    WEATHER_STYLE2(WidgetGroupEnum.WEATHER, WeatherStyle2Widget.class, R.string.widget_type_weatherstyle2widget),
    WEATHER_STYLE3(WidgetGroupEnum.WEATHER, WeatherStyle3Widget.class, R.string.widget_type_weatherstyle3widget),
    WEATHER_STYLE4(WidgetGroupEnum.WEATHER, WeatherStyle4Widget.class, R.string.widget_type_weatherstyle4widget),
    /**
     * SUN_ARC2X2 and SUN_ARC4X2 are not adjacent, with two entries between them, so code that
     * wants size variants side by side has to pair them itself instead of relying on neighbouring
     * positions.
     */
    SUN_ARC2X2(WidgetGroupEnum.WEATHER, SunArc2x2Widget.class, R.string.widget_type_sunarc2x2widget),
    TERM_WEATHER2X2(WidgetGroupEnum.WEATHER, TermWeather2x2Widget.class, R.string.widget_type_termweather2x2widget),
    WEATHER_BLUE2X2(WidgetGroupEnum.WEATHER, WeatherBlue2x2Widget.class, R.string.widget_type_weatherblue2x2widget),
    SUN_ARC4X2(WidgetGroupEnum.WEATHER, SunArc4x2Widget.class, R.string.widget_type_sunarc4x2widget),
    FOUR_WEATHER(WidgetGroupEnum.WEATHER, FourWeatherWidget.class, R.string.widget_type_fourweatherwidget),
    TERM_WEATHER4X2(WidgetGroupEnum.WEATHER, TermWeather4x2Widget.class, R.string.widget_type_termweather4x2widget),
    CAL_WEATHER2X2(WidgetGroupEnum.WEATHER, CalWeather2x2Widget.class, R.string.widget_type_calweather2x2widget),
    /**
     * CAL_WEATHER4X2 is the last WEATHER entry at ordinal 62, so a new weather type placed after
     * it leaves every earlier ordinal unchanged but pushes everything from CARD_TEXT, now 63,
     * onward up by one.
     */
    CAL_WEATHER4X2(WidgetGroupEnum.WEATHER, CalWeather4x2Widget.class, R.string.widget_type_calweather4x2widget),
    // TEXT
    CARD_TEXT(WidgetGroupEnum.TEXT, CardTextWidget.class, R.string.widget_type_cardtextwidget),
    /**
     * BLOCK_TEXT and CARD_TEXT share the text package with BUBBLE_TEXT and CHIP_TEXT, yet only the
     * four entries here belong to TEXT; the other two sit with the Bubble and Chip classes in
     * their own runs.
     */
    BLOCK_TEXT(WidgetGroupEnum.TEXT, BlockTextWidget.class, R.string.widget_type_blocktextwidget),
    CARD_TEXT_MARQUEE(WidgetGroupEnum.TEXT, CardTextMarqueeWidget.class, R.string.widget_type_cardtextmarqueewidget),
    CARD_NOTE(WidgetGroupEnum.TEXT, CardNoteWidget.class, R.string.widget_type_cardnotewidget),
    // JUZI
    CARD_SENTENCE(WidgetGroupEnum.JUZI, CardSentenceWidget.class, R.string.widget_type_cardsentencewidget),
    /**
     * JUZI holds the four sentence-package classes whose names do not start with Bubble or Chip;
     * BUBBLE_SENTENCE and CHIP_SENTENCE from the same package appear in the BUBBLE and CHIP runs
     * instead.
     */
    BLOCK_SENTENCE(WidgetGroupEnum.JUZI, BlockSentenceWidget.class, R.string.widget_type_blocksentencewidget),
    LYRICS(WidgetGroupEnum.JUZI, LyricsWidget.class, R.string.widget_type_lyricswidget),
    ICIBA_DAILY_SENTENCE(WidgetGroupEnum.JUZI, IcibaDailySentenceWidget.class, R.string.widget_type_icibadailysentencewidget),
    // BUBBLE
    BUBBLE_TEXT(WidgetGroupEnum.BUBBLE, BubbleTextWidget.class, R.string.widget_type_bubbletextwidget),
    /**
     * BUBBLE gathers its seven entries from seven different packages, text, weather, time, clock,
     * sentence, usage.stats and interesting.touchfish, so getGroup() is the only way to learn a
     * class's group; it cannot be read off the import path.
     */
    BUBBLE_WEATHER(WidgetGroupEnum.BUBBLE, BubbleWeatherWidget.class, R.string.widget_type_bubbleweatherwidget),
    BUBBLE_TIME(WidgetGroupEnum.BUBBLE, BubbleTimeWidget.class, R.string.widget_type_bubbletimewidget),
    BUBBLE_CLOCK(WidgetGroupEnum.BUBBLE, BubbleClockWidget.class, R.string.widget_type_bubbleclockwidget),
    BUBBLE_SENTENCE(WidgetGroupEnum.BUBBLE, BubbleSentenceWidget.class, R.string.widget_type_bubblesentencewidget),
    BUBBLE_USAGE_STATS(WidgetGroupEnum.BUBBLE, BubbleUsageStatsWidget.class, R.string.widget_type_bubbleusagestatswidget),
    BUBBLE_TOUCH_FISH(WidgetGroupEnum.BUBBLE, BubbleTouchFishWidget.class, R.string.widget_type_bubbletouchfishwidget),
    // CHIP
    CHIP_TEXT(WidgetGroupEnum.CHIP, ChipTextWidget.class, R.string.widget_type_chiptextwidget),
    /**
     * CHIP also has seven entries, but the mix differs: it includes CHIP_COUNT_TOOL from the tool
     * package and no touchfish entry, while CHIP_EXPRESS, whose class also starts with Chip, is
     * placed in EXPRESS, so a class-name prefix does not decide the group either.
     */
    CHIP_USAGE_STATS(WidgetGroupEnum.CHIP, ChipUsageStatsWidget.class, R.string.widget_type_chipusagestatswidget),
    CHIP_COUNT_TOOL(WidgetGroupEnum.CHIP, ChipCountToolWidget.class, R.string.widget_type_chipcounttoolwidget),
    CHIP_WEATHER(WidgetGroupEnum.CHIP, ChipWeatherWidget.class, R.string.widget_type_chipweatherwidget),
    CHIP_TIME(WidgetGroupEnum.CHIP, ChipTimeWidget.class, R.string.widget_type_chiptimewidget),
    CHIP_CLOCK(WidgetGroupEnum.CHIP, ChipClockWidget.class, R.string.widget_type_chipclockwidget),
    CHIP_SENTENCE(WidgetGroupEnum.CHIP, ChipSentenceWidget.class, R.string.widget_type_chipsentencewidget),
    // DECORATE
    SINGLE_PICTURE(WidgetGroupEnum.DECORATE, SinglePictureWidget.class, R.string.widget_type_singlepicturewidget),
    DORAEMON(WidgetGroupEnum.DECORATE, DoraemonWidget.class, R.string.widget_type_doraemonwidget),
    /**
     * DECORATE has 16 entries at ordinals 85 to 100, tied with WEATHER as the second largest run
     * after CLOCK, and draws on the picture package plus several interesting-package classes.
     */
    PICTURE(WidgetGroupEnum.DECORATE, PictureWidget.class, R.string.widget_type_picturewidget),
    GIF(WidgetGroupEnum.DECORATE, GifWidget.class, R.string.widget_type_gifwidget),
    BING_WP(WidgetGroupEnum.DECORATE, BingWPWidget.class, R.string.widget_type_bingwpwidget),
    NET_RED_PLATE(WidgetGroupEnum.DECORATE, NetRedPlateWidget.class, R.string.widget_type_netredplatewidget),
    /**
     * The ZI_TIE styles are not contiguous: styles 1 to 3 sit here but ZI_TIE_STYLE4 comes after
     * the PICTURE_STYLE entries, so order within a group follows the written sequence, not the
     * style number.
     */
    ZI_TIE_STYLE1(WidgetGroupEnum.DECORATE, ZiTieStyle1Widget.class, R.string.widget_type_zitiestyle1widget),
    ZI_TIE_STYLE2(WidgetGroupEnum.DECORATE, ZiTieStyle2Widget.class, R.string.widget_type_zitiestyle2widget),
    ZI_TIE_STYLE3(WidgetGroupEnum.DECORATE, ZiTieStyle3Widget.class, R.string.widget_type_zitiestyle3widget),
    PICTURE_STYLE2(WidgetGroupEnum.DECORATE, PictureStyle2Widget.class, R.string.widget_type_picturestyle2widget),
    PICTURE_STYLE3(WidgetGroupEnum.DECORATE, PictureStyle3Widget.class, R.string.widget_type_picturestyle3widget),
    PICTURE_STYLE4(WidgetGroupEnum.DECORATE, PictureStyle4Widget.class, R.string.widget_type_picturestyle4widget),
    PICTURE_STYLE5(WidgetGroupEnum.DECORATE, PictureStyle5Widget.class, R.string.widget_type_picturestyle5widget),
    ZI_TIE_STYLE4(WidgetGroupEnum.DECORATE, ZiTieStyle4Widget.class, R.string.widget_type_zitiestyle4widget),
    /**
     * SOCIAL_ALBUM2X2 and SOCIAL_ALBUM4X2 end DECORATE at ordinals 99 and 100; the
     * picture-subpackage classes imported alongside them are not in this run but in the NULL run
     * at the end.
     */
    SOCIAL_ALBUM2X2(WidgetGroupEnum.DECORATE, SocialAlbum2x2Widget.class, R.string.widget_type_socialalbum2x2widget),
    SOCIAL_ALBUM4X2(WidgetGroupEnum.DECORATE, SocialAlbum4x2Widget.class, R.string.widget_type_socialalbum4x2widget),
    // MUSIC
    MUSIC(WidgetGroupEnum.MUSIC, MusicWidget.class, R.string.widget_type_musicwidget),
    /**
     * MUSIC holds six entries at ordinals 101 to 106, and every music-package class imported here
     * is in this run and nowhere else, one of the few places where group and package line up
     * exactly.
     */
    CARD_MUSIC(WidgetGroupEnum.MUSIC, CardMusicWidget.class, R.string.widget_type_cardmusicwidget),
    SQUARE_MUSIC(WidgetGroupEnum.MUSIC, SquareMusicWidget.class, R.string.widget_type_squaremusicwidget),
    STANDARD_MUSIC(WidgetGroupEnum.MUSIC, StandardMusicWidget.class, R.string.widget_type_standardmusicwidget),
    XIAOMI_MUSIC2X1(WidgetGroupEnum.MUSIC, XiaomiMusic2x1Widget.class, R.string.widget_type_xiaomimusic2x1widget),
    MUSIC_STYLE5(WidgetGroupEnum.MUSIC, MusicStyle5Widget.class, R.string.widget_type_musicstyle5widget),
    // TODO
    LIST_TODO(WidgetGroupEnum.TODO, ListTodoWidget.class, R.string.widget_type_listtodowidget),
    CARD_CALENDAR(WidgetGroupEnum.TODO, CardCalendarWidget.class, R.string.widget_type_cardcalendarwidget),
    TARGET(WidgetGroupEnum.TODO, TargetWidget.class, R.string.widget_type_targetwidget),
    CHECK_IN(WidgetGroupEnum.TODO, CheckInWidget.class, R.string.widget_type_checkinwidget),
    QUADRANT(WidgetGroupEnum.TODO, QuadrantWidget.class, R.string.widget_type_quadrantwidget),
    CHECK_IN_STYLE2(WidgetGroupEnum.TODO, CheckInStyle2Widget.class, R.string.widget_type_checkinstyle2widget),
    CHECK_IN_STYLE3(WidgetGroupEnum.TODO, CheckInStyle3Widget.class, R.string.widget_type_checkinstyle3widget),
    // TOOL
    LIST_QUICK_START(WidgetGroupEnum.TOOL, ListQuickStartWidget.class, R.string.widget_type_listquickstartwidget),
    /**
     * TOOL has 13 entries at ordinals 114 to 126, mixing the quick.start, tool, notification.box,
     * app.box and webview packages in one run.
     */
    LIST_CLIPBOARD(WidgetGroupEnum.TOOL, ListClipboardWidget.class, R.string.widget_type_listclipboardwidget),
    NOTIFICATION_BOX(WidgetGroupEnum.TOOL, NotificationBoxWidget.class, R.string.widget_type_notificationboxwidget),
    BLOCK_COUNT_TOOL(WidgetGroupEnum.TOOL, BlockCountToolWidget.class, R.string.widget_type_blockcounttoolwidget),
    BLOCK_RANDOM(WidgetGroupEnum.TOOL, BlockRandomWidget.class, R.string.widget_type_blockrandomwidget),
    WEB_VIEW(WidgetGroupEnum.TOOL, WebViewWidget.class, R.string.widget_type_webviewwidget),
    CARD_COUNT_TOOL(WidgetGroupEnum.TOOL, CardCountToolWidget.class, R.string.widget_type_cardcounttoolwidget),
    CARD_RANDOM(WidgetGroupEnum.TOOL, CardRandomWidget.class, R.string.widget_type_cardrandomwidget),
    APP_BOX(WidgetGroupEnum.TOOL, AppBoxWidget.class, R.string.widget_type_appboxwidget),
    GRID_APP_BOX(WidgetGroupEnum.TOOL, GridAppBoxWidget.class, R.string.widget_type_gridappboxwidget),
    GRID_QUICK_START(WidgetGroupEnum.TOOL, GridQuickStartWidget.class, R.string.widget_type_gridquickstartwidget),
    QUICK_APP(WidgetGroupEnum.TOOL, QuickAppWidget.class, R.string.widget_type_quickappwidget),
    /**
     * The class is ScoreboardWidgetWidget and the name resource repeats the doubled word as
     * scoreboardwidgetwidget; renaming the class leaves this resource reference as written, so the
     * two change independently.
     */
    SCOREBOARD_WIDGET(WidgetGroupEnum.TOOL, ScoreboardWidgetWidget.class, R.string.widget_type_scoreboardwidgetwidget),
    // EXPRESS
    CHIP_EXPRESS(WidgetGroupEnum.EXPRESS, ChipExpressWidget.class, R.string.widget_type_chipexpresswidget),
    /**
     * EXPRESS has just two entries, ordinals 127 and 128, both from the tool package, with
     * CHIP_EXPRESS just above opening it.
     */
    LIST_EXPRESS(WidgetGroupEnum.EXPRESS, ListExpressWidget.class, R.string.widget_type_listexpresswidget),
    // PAY
    WECHAT_QUICK_START2X1(WidgetGroupEnum.PAY, WechatQuickStart2x1Widget.class, R.string.widget_type_wechatquickstart2x1widget),
    /**
     * All six PAY entries come from the quick.start package, which also supplies LIST_QUICK_START,
     * GRID_QUICK_START and QUICK_APP in TOOL and MULTIFUNCTION in SYSTEM, so three groups take
     * classes from that one package.
     */
    ALIPAY_QUICK_START2X1(WidgetGroupEnum.PAY, AlipayQuickStart2x1Widget.class, R.string.widget_type_alipayquickstart2x1widget),
    WECHAT_QUICK_START2X2(WidgetGroupEnum.PAY, WechatQuickStart2x2Widget.class, R.string.widget_type_wechatquickstart2x2widget),
    ALIPAY_QUICK_START2X2(WidgetGroupEnum.PAY, AlipayQuickStart2x2Widget.class, R.string.widget_type_alipayquickstart2x2widget),
    /**
     * In this last pair the 2x2 entry is written before the 2x1 one, the reverse of the two pairs
     * above it, so position within PAY says nothing about size.
     */
    UP_WALLET_QUICK_START2X2(WidgetGroupEnum.PAY, UpWalletQuickStart2x2Widget.class, R.string.widget_type_upwalletquickstart2x2widget),
    UP_WALLET_QUICK_START2X1(WidgetGroupEnum.PAY, UpWalletQuickStart2x1Widget.class, R.string.widget_type_upwalletquickstart2x1widget),
    // SYSTEM
    GRID_USAGE_STATS(WidgetGroupEnum.SYSTEM, GridUsageStatsWidget.class, R.string.widget_type_gridusagestatswidget),
    /**
     * SYSTEM spans ordinals 135 to 149 with 15 entries from the usage.stats, battery, system.panel
     * and quick.start packages.
     */
    BLOCK_BATTERY(WidgetGroupEnum.SYSTEM, BlockBatteryWidget.class, R.string.widget_type_blockbatterywidget),
    CARD_BATTERY(WidgetGroupEnum.SYSTEM, CardBatteryWidget.class, R.string.widget_type_cardbatterywidget),
    CARD_USAGE_STATS(WidgetGroupEnum.SYSTEM, CardUsageStatsWidget.class, R.string.widget_type_cardusagestatswidget),
    CARD_SYSTEM_PANEL(WidgetGroupEnum.SYSTEM, CardSystemPanelWidget.class, R.string.widget_type_cardsystempanelwidget),
    SYSTEM_PANEL2(WidgetGroupEnum.SYSTEM, SystemPanel2Widget.class, R.string.widget_type_systempanel2widget),
    MULTIFUNCTION(WidgetGroupEnum.SYSTEM, MultifunctionWidget.class, R.string.widget_type_multifunctionwidget),
    USAGE_STATS109(WidgetGroupEnum.SYSTEM, UsageStats109Widget.class, R.string.widget_type_usagestats109widget),
    BLUETOOTH_BATTERY(WidgetGroupEnum.SYSTEM, BluetoothBatteryWidget.class, R.string.widget_type_bluetoothbatterywidget),
    DYNAMIC_ISLAND(WidgetGroupEnum.SYSTEM, DynamicIslandWidget.class, R.string.widget_type_dynamicislandwidget),
    /**
     * NETWORK_STATS2 is declared before NETWORK_STATS, and styles 3 and 4 come after
     * APP_USAGE_STATS6, so the four network entries land at ordinals 145, 146, 148 and 149.
     */
    NETWORK_STATS2(WidgetGroupEnum.SYSTEM, NetworkStats2Widget.class, R.string.widget_type_networkstats2widget),
    NETWORK_STATS(WidgetGroupEnum.SYSTEM, NetworkStatsWidget.class, R.string.widget_type_networkstatswidget),
    APP_USAGE_STATS6(WidgetGroupEnum.SYSTEM, AppUsageStats6Widget.class, R.string.widget_type_appusagestats6widget),
    NETWORK_STATS3(WidgetGroupEnum.SYSTEM, NetworkStats3Widget.class, R.string.widget_type_networkstats3widget),
    NETWORK_STATS4(WidgetGroupEnum.SYSTEM, NetworkStats4Widget.class, R.string.widget_type_networkstats4widget),
    // NEW_INFO
    RSS(WidgetGroupEnum.NEW_INFO, RssWidget.class, R.string.widget_type_rsswidget),
    /**
     * NEW_INFO covers ordinals 150 to 161, all from the news package or its todayonhistory
     * subpackage; RSS just above and CARD_RSS are distinct types with distinct classes and name
     * resources.
     */
    CARD_WORLD_CUP(WidgetGroupEnum.NEW_INFO, CardWorldCupWidget.class, R.string.widget_type_cardworldcupwidget),
    CARD_RSS(WidgetGroupEnum.NEW_INFO, CardRssWidget.class, R.string.widget_type_cardrsswidget),
    TODAY_ON_HISTORY(WidgetGroupEnum.NEW_INFO, TodayOnHistoryWidget.class, R.string.widget_type_todayonhistorywidget),
    CARD_WEIBO_HOT(WidgetGroupEnum.NEW_INFO, CardWeiboHotWidget.class, R.string.widget_type_cardweibohotwidget),
    CARD_DOUYIN_HOT(WidgetGroupEnum.NEW_INFO, CardDouyinHotWidget.class, R.string.widget_type_carddouyinhotwidget),
    CARD_BAIDU_HOT(WidgetGroupEnum.NEW_INFO, CardBaiduHotWidget.class, R.string.widget_type_cardbaiduhotwidget),
    CARD_ALL_IN_ONE_HOT(WidgetGroupEnum.NEW_INFO, CardAllInOneHotWidget.class, R.string.widget_type_cardallinonehotwidget),
    CARD_NEW60S(WidgetGroupEnum.NEW_INFO, CardNew60sWidget.class, R.string.widget_type_cardnew60swidget),
    DOUBAN_MOV(WidgetGroupEnum.NEW_INFO, DoubanMovWidget.class, R.string.widget_type_doubanmovwidget),
    CARD_SSPAI_HOT(WidgetGroupEnum.NEW_INFO, CardSspaiHotWidget.class, R.string.widget_type_cardsspaihotwidget),
    DOUBAN_MOV4X2(WidgetGroupEnum.NEW_INFO, DoubanMov4x2Widget.class, R.string.widget_type_doubanmov4x2widget),
    // CHAT
    CARD_CONSTELLATION(WidgetGroupEnum.CHAT, CardConstellationWidget.class, R.string.widget_type_cardconstellationwidget),
    /**
     * CHAT holds 13 entries at ordinals 162 to 174; CARD_CONSTELLATION just above opens it, CHAT
     * itself takes its class from the chat package, and every other entry comes from the
     * interesting package.
     */
    CHAT(WidgetGroupEnum.CHAT, ChatWidget.class, R.string.widget_type_chatwidget),
    MU_YU(WidgetGroupEnum.CHAT, MuYuWidget.class, R.string.widget_type_muyuwidget),
    CONSTELLATION2X2(WidgetGroupEnum.CHAT, Constellation2x2Widget.class, R.string.widget_type_constellation2x2widget),
    FAN(WidgetGroupEnum.CHAT, FanWidget.class, R.string.widget_type_fanwidget),
    AIR_CONDITION(WidgetGroupEnum.CHAT, AirConditionWidget.class, R.string.widget_type_airconditionwidget),
    /**
     * TERM2X2 is in CHAT while TERM_WEATHER2X2 and TERM_WEATHER4X2 sit in WEATHER; the shared word
     * in their names creates no link in the enum.
     */
    TERM2X2(WidgetGroupEnum.CHAT, Term2x2Widget.class, R.string.widget_type_term2x2widget),
    SOUND(WidgetGroupEnum.CHAT, SoundWidget.class, R.string.widget_type_soundwidget),
    FRIDAY(WidgetGroupEnum.CHAT, FridayWidget.class, R.string.widget_type_fridaywidget),
    /**
     * The dice and RPS pairs interleave by size, DICE2X2, RPS2X2, DICE4X2, RPS4X2, at ordinals 171
     * to 174.
     */
    DICE2X2(WidgetGroupEnum.CHAT, Dice2x2Widget.class, R.string.widget_type_dice2x2widget),
    RPS2X2(WidgetGroupEnum.CHAT, Rps2x2Widget.class, R.string.widget_type_rps2x2widget),
    DICE4X2(WidgetGroupEnum.CHAT, Dice4x2Widget.class, R.string.widget_type_dice4x2widget),
    RPS4X2(WidgetGroupEnum.CHAT, Rps4x2Widget.class, R.string.widget_type_rps4x2widget),
    // WORK
    CARD_TOUCH_FISH(WidgetGroupEnum.WORK, CardTouchFishWidget.class, R.string.widget_type_cardtouchfishwidget),
    /**
     * WORK spans ordinals 175 to 186 with classes from interesting and interesting.touchfish,
     * including HOLIDAY_COUNTDOWN, while BUBBLE_TOUCH_FISH from that same subpackage stays in
     * BUBBLE.
     */
    DAY_MONEY_STYLE1(WidgetGroupEnum.WORK, DayMoneyStyle1Widget.class, R.string.widget_type_daymoneystyle1widget),
    WORK_COUNTDOWN_STYLE1(WidgetGroupEnum.WORK, WorkCountdownStyle1Widget.class, R.string.widget_type_workcountdownstyle1widget),
    DAY_MONEY_STYLE2(WidgetGroupEnum.WORK, DayMoneyStyle2Widget.class, R.string.widget_type_daymoneystyle2widget),
    WORK_COUNTDOWN_STYLE2(WidgetGroupEnum.WORK, WorkCountdownStyle2Widget.class, R.string.widget_type_workcountdownstyle2widget),
    WORK_COUNTDOWN_STYLE3(WidgetGroupEnum.WORK, WorkCountdownStyle3Widget.class, R.string.widget_type_workcountdownstyle3widget),
    WORK_COUNTDOWN_STYLE4(WidgetGroupEnum.WORK, WorkCountdownStyle4Widget.class, R.string.widget_type_workcountdownstyle4widget),
    YANG_SHEN_STYLE1(WidgetGroupEnum.WORK, YangShenStyle1Widget.class, R.string.widget_type_yangshenstyle1widget),
    YANG_SHEN_STYLE2(WidgetGroupEnum.WORK, YangShenStyle2Widget.class, R.string.widget_type_yangshenstyle2widget),
    HOLIDAY_COUNTDOWN(WidgetGroupEnum.WORK, HolidayCountdownWidget.class, R.string.widget_type_holidaycountdownwidget),
    CARD_TOUCH_FISH_STYLE2(WidgetGroupEnum.WORK, CardTouchFishStyle2Widget.class, R.string.widget_type_cardtouchfishstyle2widget),
    /**
     * RETIREMENT_COUNTDOWN is the last WORK entry at ordinal 186, so the GONG run begins right
     * after at 187.
     */
    RETIREMENT_COUNTDOWN(WidgetGroupEnum.WORK, RetirementCountdownWidget.class, R.string.widget_type_retirementcountdownwidget),
    // GONG
    KAO_GONG_TIP1(WidgetGroupEnum.GONG, KaoGongTip1Widget.class, R.string.widget_type_kaogongtip1widget),
    /**
     * The GONG run lists KAO_GONG_TIP1 to KAO_GONG_TIP12 in numeric order at ordinals 187 to 198,
     * so each name's number is one more than its offset from the run start: KAO_GONG_TIP2 is
     * ordinal 188, offset 1.
     */
    KAO_GONG_TIP2(WidgetGroupEnum.GONG, KaoGongTip2Widget.class, R.string.widget_type_kaogongtip2widget),
    KAO_GONG_TIP3(WidgetGroupEnum.GONG, KaoGongTip3Widget.class, R.string.widget_type_kaogongtip3widget),
    KAO_GONG_TIP4(WidgetGroupEnum.GONG, KaoGongTip4Widget.class, R.string.widget_type_kaogongtip4widget),
    KAO_GONG_TIP5(WidgetGroupEnum.GONG, KaoGongTip5Widget.class, R.string.widget_type_kaogongtip5widget),
    KAO_GONG_TIP6(WidgetGroupEnum.GONG, KaoGongTip6Widget.class, R.string.widget_type_kaogongtip6widget),
    KAO_GONG_TIP7(WidgetGroupEnum.GONG, KaoGongTip7Widget.class, R.string.widget_type_kaogongtip7widget),
    KAO_GONG_TIP8(WidgetGroupEnum.GONG, KaoGongTip8Widget.class, R.string.widget_type_kaogongtip8widget),
    KAO_GONG_TIP9(WidgetGroupEnum.GONG, KaoGongTip9Widget.class, R.string.widget_type_kaogongtip9widget),
    KAO_GONG_TIP10(WidgetGroupEnum.GONG, KaoGongTip10Widget.class, R.string.widget_type_kaogongtip10widget),
    KAO_GONG_TIP11(WidgetGroupEnum.GONG, KaoGongTip11Widget.class, R.string.widget_type_kaogongtip11widget),
    /**
     * The name resources move in step with the classes, kaogongtip1widget through
     * kaogongtip12widget, each constant pairing a like-numbered class and resource.
     */
    KAO_GONG_TIP12(WidgetGroupEnum.GONG, KaoGongTip12Widget.class, R.string.widget_type_kaogongtip12widget),
    // LOVE
    MESSAGE_BOARD(WidgetGroupEnum.LOVE, MessageBoardWidget.class, R.string.widget_type_messageboardwidget),
    /**
     * LOVE, GAME, HOME and UP are the smallest runs, with two, two, one and one entries at
     * ordinals 199 to 204.
     */
    RED_HEART_MATCH(WidgetGroupEnum.LOVE, RedHeartMatchWidget.class, R.string.widget_type_redheartmatchwidget),
    // GAME
    GENSHIN_DAILY_NOTE4X2(WidgetGroupEnum.GAME, GenshinDailyNote4x2Widget.class, R.string.widget_type_genshindailynote4x2widget),
    RPG_DAILY_NOTE4X2(WidgetGroupEnum.GAME, RpgDailyNote4x2Widget.class, R.string.widget_type_rpgdailynote4x2widget),
    // HOME
    HOME_CARD(WidgetGroupEnum.HOME, HomeCardWidget.class, R.string.widget_type_homecardwidget),
    // UP
    PR_SITE_LOGO(WidgetGroupEnum.UP, PrSiteLogoWidget.class, R.string.widget_type_prsitelogowidget),
    // NULL
    MIUI_CHRONOMETER2X2(WidgetGroupEnum.NULL, MiuiChronometer2x2Widget.class, R.string.widget_type_miuichronometer2x2widget),
    /**
     * The NULL run, ordinals 205 to 208, uses WidgetGroupEnum.NULL, an ordinary enum constant and
     * not a null reference, so equals or a switch on the group works for these entries as for any
     * other.
     */
    MIUI_PICTURE2X2(WidgetGroupEnum.NULL, MiuiPicture2x2Widget.class, R.string.widget_type_miuipicture2x2widget),
    MIUI_PICTURE4X2(WidgetGroupEnum.NULL, MiuiPicture4x2Widget.class, R.string.widget_type_miuipicture4x2widget),
    /**
     * This last constant's semicolon ends the constant list; an entry appended after it must take
     * over the semicolon and would get ordinal 209, which is the size getAll() currently returns.
     */
    MIUI_PICTURE4X4(WidgetGroupEnum.NULL, MiuiPicture4x4Widget.class, R.string.widget_type_miuipicture4x4widget);

    /**
     * Set once by the constructor and, being final, never reassigned, so each constant's group is
     * fixed for the life of the process.
     */
    private final WidgetGroupEnum group;
    /**
     * The bounded wildcard lets the compiler reject any constant whose class is not an SDKWidget
     * subtype; the field holds the Class object, not an instance, so reading it creates nothing.
     */
    private final Class<? extends SDKWidget> widgetClass;
    /**
     * A string resource id from R.string kept as a plain int; it means something only once
     * resolved through a Context or Resources, which this enum never does.
     */
    private final int widgetNameId;

    /**
     * Enum constructors are implicitly private and run once per constant, in declaration order,
     * while the enum class initialises; the arguments are stored exactly as given, with no
     * validation.
     */
    WidgetTypeEnumPlus(WidgetGroupEnum group, Class<? extends SDKWidget> widgetClass, int widgetNameId) {
        this.group = group;
        this.widgetClass = widgetClass;
        this.widgetNameId = widgetNameId;
    }

    /**
     * values() returns a fresh copy of the constant array on each call, so every getAll() yields
     * its own fixed-size list of 209 constants in declaration order; set() changes only that copy,
     * while add() or remove() throw UnsupportedOperationException.
     */
    public static List<WidgetTypeEnumPlus> getAll() {
        return Arrays.asList(values());
    }

    /**
     * Returns the group given at construction; every one of the 209 constants passes a
     * WidgetGroupEnum constant, so this never returns null, NULL-group entries included.
     */
    public WidgetGroupEnum getGroup() {
        return group;
    }

    /**
     * Fulfils DiscoverItem's declaration, so code holding only a DiscoverItem reaches the widget
     * class here; the same Class object comes back on every call for a given constant.
     */
    @Override
    public Class<? extends SDKWidget> getWidgetClass() {
        return widgetClass;
    }

    /**
     * Returns the raw R.string id; it is widget_type_flipclock for FLIP_CLOCK and widget_type_
     * plus the lowercased class simple name for most others, so callers resolve it as an opaque id
     * rather than rebuilding it from the class.
     */
    public int getWidgetNameId() {
        return widgetNameId;
    }
}
