/*
 * Gives typed access to the views of the fragment_main_profile layout, so callers read fields
 * instead of searching the view tree themselves. The inflate overloads build the tree from that
 * layout, add it to a parent if asked, and pass the root to bind. bind looks up 60 child views in
 * a fixed order and casts each to its declared type. Only when every lookup succeeds does it hand
 * them and the root to the private constructor, which stores them in final fields. If a lookup
 * comes back null, bind logs the resource name of that id and returns null instead of a binding.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Implements the project's ViewBinding interface through getRoot. Every field is final and is set
 * once in the private constructor. That constructor runs only after bind has found every view, so
 * any instance a caller receives has all of its fields filled.
 */
public final class FragmentMainProfileBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to RelativeLayout and reachable only through getRoot. The cast
     * happens only after all 60 child lookups succeed. So a layout whose top element is not a
     * RelativeLayout fails late, with a ClassCastException instead of the logged message.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * FrameLayout found under R.id.about_layout, the first of bind's lookups. If it is absent, no
     * other id is searched, and the log names about_layout even when other views are missing too.
     */
    @NonNull
    public final FrameLayout aboutLayout;

    /**
     * MaterialCardView from the Material Components library, found under R.id.app_union_entry_card
     * in the second lookup. The cast accepts only that class or a subclass, so a plain CardView
     * under this id would throw.
     */
    @NonNull
    public final MaterialCardView appUnionEntryCard;

    /**
     * RelativeLayout under R.id.app_union_entry_layout, the third lookup. Like every public field
     * here it is final: callers may change the view's state but cannot replace the view the field
     * points to.
     */
    @NonNull
    public final RelativeLayout appUnionEntryLayout;

    /**
     * FrameLayout under R.id.app_union_entry_logo_frame, the fourth lookup. The id must name a
     * FrameLayout or a subclass; any other class makes bind throw instead of logging.
     */
    @NonNull
    public final FrameLayout appUnionEntryLogoFrame;

    /**
     * ImageView under R.id.app_union_entry_logo_img, the fifth lookup. Subclasses of ImageView
     * also pass the cast in bind.
     */
    @NonNull
    public final ImageView appUnionEntryLogoImg;

    /**
     * TextView under R.id.app_union_entry_subtitle_tv, the sixth lookup. It comes before the title
     * field because bind orders its lookups alphabetically by id name, and subtitle sorts before
     * title.
     */
    @NonNull
    public final TextView appUnionEntrySubtitleTv;

    /**
     * TextView under R.id.app_union_entry_title_tv, the seventh lookup. In the constructor call it
     * sits right after the subtitle argument of the same type, so swapping the two would still
     * compile but fill the wrong fields.
     */
    @NonNull
    public final TextView appUnionEntryTitleTv;

    /**
     * ImageView under R.id.bg_1_img, the eighth lookup. The id has an underscore before the digit
     * that the field name drops, so search the layout for bg_1_img.
     */
    @NonNull
    public final ImageView bg1Img;

    /**
     * LinearLayout under R.id.bg_run_layout, the ninth lookup. It follows bg_1_img because the
     * character 1 sorts before r in the id order.
     */
    @NonNull
    public final LinearLayout bgRunLayout;

    /**
     * RelativeLayout under R.id.boot_layout, the tenth lookup. bind reaches it only after the nine
     * views before it have all been found.
     */
    @NonNull
    public final RelativeLayout bootLayout;

    /**
     * LinearLayout under R.id.check_update_layout, the eleventh lookup. A missing
     * check_update_layout is reported only if the ten ids before it are all present.
     */
    @NonNull
    public final LinearLayout checkUpdateLayout;

    /**
     * TextView under R.id.click_login_tv, the twelfth lookup. The cast accepts any TextView
     * subclass declared in the layout, Button included, since Button extends TextView.
     */
    @NonNull
    public final TextView clickLoginTv;

    /**
     * LinearLayout under R.id.debug_log_layout, the thirteenth lookup. Example: if both
     * debug_log_layout and tv_4 are missing, bind stops here, and only debug_log_layout appears in
     * the log.
     */
    @NonNull
    public final LinearLayout debugLogLayout;

    /**
     * Typed as plain View, this is the only child field with no cast in bind. Any kind of view
     * under R.id.empty_layout satisfies the fourteenth lookup; only its absence makes bind fail.
     */
    @NonNull
    public final View emptyLayout;

    /**
     * TextView under R.id.expiry_time_tail_tv, the fifteenth lookup. It comes before
     * expiry_time_tv because tail sorts before tv.
     */
    @NonNull
    public final TextView expiryTimeTailTv;

    /**
     * TextView under R.id.expiry_time_tv, the sixteenth lookup. It shares a type with its
     * neighbour expiryTimeTailTv, so their order in the constructor call matters.
     */
    @NonNull
    public final TextView expiryTimeTv;

    /**
     * LinearLayout under R.id.feedback_email_layout, the seventeenth lookup, and the first of four
     * feedback ids.
     */
    @NonNull
    public final LinearLayout feedbackEmailLayout;

    /**
     * LinearLayout under R.id.feedback_qq_group_layout, the eighteenth lookup. It precedes
     * feedback_qq_layout because group sorts before layout.
     */
    @NonNull
    public final LinearLayout feedbackQqGroupLayout;

    /**
     * LinearLayout under R.id.feedback_qq_layout, the nineteenth lookup.
     */
    @NonNull
    public final LinearLayout feedbackQqLayout;

    /**
     * LinearLayout under R.id.feedback_xhs_layout, the twentieth lookup and the last of the
     * feedback group.
     */
    @NonNull
    public final LinearLayout feedbackXhsLayout;

    /**
     * LinearLayout under R.id.force_refresh_layout, the twenty-first lookup. It sorts ahead of the
     * forever ids because force is shorter than forever with the same first four letters.
     */
    @NonNull
    public final LinearLayout forceRefreshLayout;

    /**
     * ImageView under R.id.forever_boot_close_img, the twenty-second lookup. It is the first of
     * three forever_boot ids, which are looked up in the order close, entry, layout.
     */
    @NonNull
    public final ImageView foreverBootCloseImg;

    /**
     * TextView under R.id.forever_boot_entry_tv, the twenty-third lookup.
     */
    @NonNull
    public final TextView foreverBootEntryTv;

    /**
     * LinearLayout under R.id.forever_boot_layout, the twenty-fourth lookup. It closes the
     * forever_boot group before the forever_vip ids start.
     */
    @NonNull
    public final LinearLayout foreverBootLayout;

    /**
     * ImageView under R.id.forever_vip_insignia_img, the twenty-fifth lookup.
     */
    @NonNull
    public final ImageView foreverVipInsigniaImg;

    /**
     * FrameLayout under R.id.forever_vip_layout, the twenty-sixth lookup. It precedes
     * forever_vip_level_title_tv because layout sorts before level.
     */
    @NonNull
    public final FrameLayout foreverVipLayout;

    /**
     * TextView under R.id.forever_vip_level_title_tv, the twenty-seventh lookup.
     */
    @NonNull
    public final TextView foreverVipLevelTitleTv;

    /**
     * Declared Button, so the twenty-eighth lookup, under R.id.go_to_see_see_btn, needs a Button
     * or a subclass. A plain TextView under that id would throw ClassCastException in bind rather
     * than be logged.
     */
    @NonNull
    public final Button goToSeeSeeBtn;

    /**
     * MaterialCardView under R.id.head_card_view, the twenty-ninth lookup. It is the second
     * card-view field besides appUnionEntryCard and has the same cast requirement.
     */
    @NonNull
    public final MaterialCardView headCardView;

    /**
     * KonfettiView from the konfetti library's XML module, found under R.id.konfetti_view in the
     * thirtieth lookup. The layout must declare that library class, or a subclass of it, under
     * this id for the cast to pass.
     */
    @NonNull
    public final KonfettiView konfettiView;

    /**
     * LinearLayout under R.id.logged_layout, the thirty-first lookup. It is bound alongside
     * noLoginLayout; both must exist in the layout at once for bind to succeed.
     */
    @NonNull
    public final LinearLayout loggedLayout;

    /**
     * TextView under R.id.member_benefits_tv, the thirty-second lookup.
     */
    @NonNull
    public final TextView memberBenefitsTv;

    /**
     * FrameLayout under R.id.month_vip_layout, the thirty-third lookup.
     */
    @NonNull
    public final FrameLayout monthVipLayout;

    /**
     * LinearLayout under R.id.no_login_layout, the thirty-fourth lookup.
     */
    @NonNull
    public final LinearLayout noLoginLayout;

    /**
     * ImageView under R.id.platform_android_img, the thirty-fifth lookup. The three platform
     * images are looked up in the order android, apple, hmos.
     */
    @NonNull
    public final ImageView platformAndroidImg;

    /**
     * ImageView under R.id.platform_apple_img, the thirty-sixth lookup.
     */
    @NonNull
    public final ImageView platformAppleImg;

    /**
     * ImageView under R.id.platform_hmos_img, the thirty-seventh lookup.
     */
    @NonNull
    public final ImageView platformHmosImg;

    /**
     * LinearLayout under R.id.profile_account_layout, the thirty-eighth lookup. It precedes
     * profile_account_tv because layout sorts before tv.
     */
    @NonNull
    public final LinearLayout profileAccountLayout;

    /**
     * TextView under R.id.profile_account_tv, the thirty-ninth lookup.
     */
    @NonNull
    public final TextView profileAccountTv;

    /**
     * ImageView under R.id.profile_head_img, the fortieth lookup.
     */
    @NonNull
    public final ImageView profileHeadImg;

    /**
     * TextView under R.id.profile_name_tv, the forty-first lookup.
     */
    @NonNull
    public final TextView profileNameTv;

    /**
     * ScrollView under R.id.profile_scroll_view, the forty-second lookup. It is the only
     * ScrollView field. The cast accepts ScrollView and its subclasses only, so a
     * NestedScrollView, which extends FrameLayout, would throw here.
     */
    @NonNull
    public final ScrollView profileScrollView;

    /**
     * FrameLayout under R.id.purchase_layout, the forty-third lookup.
     */
    @NonNull
    public final FrameLayout purchaseLayout;

    /**
     * RelativeLayout under R.id.quick_entry_question, the forty-fourth lookup. Unlike most ids
     * here, it ends without a type suffix such as layout or tv.
     */
    @NonNull
    public final RelativeLayout quickEntryQuestion;

    /**
     * RelativeLayout under R.id.quick_entry_study, the forty-fifth lookup. It shares a type with
     * quickEntryQuestion, so their constructor arguments must stay in order.
     */
    @NonNull
    public final RelativeLayout quickEntryStudy;

    /**
     * LinearLayout under R.id.remote_item_layout, the forty-sixth lookup. It is the first of three
     * remote_item ids.
     */
    @NonNull
    public final LinearLayout remoteItemLayout;

    /**
     * TextView under R.id.remote_item_sub_title_tv, the forty-seventh lookup. This id writes
     * sub_title as two words, while the app_union_entry subtitle id writes it as one.
     */
    @NonNull
    public final TextView remoteItemSubTitleTv;

    /**
     * TextView under R.id.remote_item_title_tv, the forty-eighth lookup. It sits next to the
     * same-typed subtitle argument in the constructor call, where the two must not be swapped.
     */
    @NonNull
    public final TextView remoteItemTitleTv;

    /**
     * Declared TextView despite the Btn ending, so the forty-ninth lookup, under R.id.renewal_btn,
     * accepts a TextView or any subclass, Button included.
     */
    @NonNull
    public final TextView renewalBtn;

    /**
     * FrameLayout under R.id.setting_layout, the fiftieth lookup.
     */
    @NonNull
    public final FrameLayout settingLayout;

    /**
     * FrameLayout under R.id.share_app_layout, the fifty-first lookup.
     */
    @NonNull
    public final FrameLayout shareAppLayout;

    /**
     * FrameLayout under R.id.top_bar_layout, the fifty-second lookup. It is the first of three top
     * ids, ordered bar, bg, layout.
     */
    @NonNull
    public final FrameLayout topBarLayout;

    /**
     * LinearLayout under R.id.top_bg_layout, the fifty-third lookup.
     */
    @NonNull
    public final LinearLayout topBgLayout;

    /**
     * LinearLayout under R.id.top_layout, the fifty-fourth lookup. It is a child found by id and
     * is a separate view from the root, which is reached only through getRoot.
     */
    @NonNull
    public final LinearLayout topLayout;

    /**
     * TextView under R.id.tv_3, the fifty-fifth lookup. The id has an underscore that the field
     * name drops.
     */
    @NonNull
    public final TextView tv3;

    /**
     * TextView under R.id.tv_4, the fifty-sixth lookup. It comes right after tv3 in the
     * constructor call, with the same type.
     */
    @NonNull
    public final TextView tv4;

    /**
     * FrameLayout under R.id.update_log_layout, the fifty-seventh lookup.
     */
    @NonNull
    public final FrameLayout updateLogLayout;

    /**
     * TextView under R.id.version_info_tv, the fifty-eighth lookup.
     */
    @NonNull
    public final TextView versionInfoTv;

    /**
     * FrameLayout under R.id.vip_card_layout, the fifty-ninth lookup.
     */
    @NonNull
    public final FrameLayout vipCardLayout;

    /**
     * LinearLayout under R.id.wx_mp_layout, the sixtieth and last lookup. Once it is found bind
     * builds the binding, so a missing wx_mp_layout is the last id the error message can name.
     */
    @NonNull
    public final LinearLayout wxMpLayout;

    private FragmentMainProfileBinding(@NonNull RelativeLayout rootView,
                                       @NonNull FrameLayout aboutLayout,
                                       @NonNull MaterialCardView appUnionEntryCard,
                                       @NonNull RelativeLayout appUnionEntryLayout,
                                       @NonNull FrameLayout appUnionEntryLogoFrame,
                                       @NonNull ImageView appUnionEntryLogoImg,
                                       @NonNull TextView appUnionEntrySubtitleTv,
                                       @NonNull TextView appUnionEntryTitleTv,
                                       @NonNull ImageView bg1Img,
                                       @NonNull LinearLayout bgRunLayout,
                                       @NonNull RelativeLayout bootLayout,
                                       @NonNull LinearLayout checkUpdateLayout,
                                       @NonNull TextView clickLoginTv,
                                       @NonNull LinearLayout debugLogLayout,
                                       @NonNull View emptyLayout,
                                       @NonNull TextView expiryTimeTailTv,
                                       @NonNull TextView expiryTimeTv,
                                       @NonNull LinearLayout feedbackEmailLayout,
                                       @NonNull LinearLayout feedbackQqGroupLayout,
                                       @NonNull LinearLayout feedbackQqLayout,
                                       @NonNull LinearLayout feedbackXhsLayout,
                                       @NonNull LinearLayout forceRefreshLayout,
                                       @NonNull ImageView foreverBootCloseImg,
                                       @NonNull TextView foreverBootEntryTv,
                                       @NonNull LinearLayout foreverBootLayout,
                                       @NonNull ImageView foreverVipInsigniaImg,
                                       @NonNull FrameLayout foreverVipLayout,
                                       @NonNull TextView foreverVipLevelTitleTv,
                                       @NonNull Button goToSeeSeeBtn,
                                       @NonNull MaterialCardView headCardView,
                                       @NonNull KonfettiView konfettiView,
                                       @NonNull LinearLayout loggedLayout,
                                       @NonNull TextView memberBenefitsTv,
                                       @NonNull FrameLayout monthVipLayout,
                                       @NonNull LinearLayout noLoginLayout,
                                       @NonNull ImageView platformAndroidImg,
                                       @NonNull ImageView platformAppleImg,
                                       @NonNull ImageView platformHmosImg,
                                       @NonNull LinearLayout profileAccountLayout,
                                       @NonNull TextView profileAccountTv,
                                       @NonNull ImageView profileHeadImg,
                                       @NonNull TextView profileNameTv,
                                       @NonNull ScrollView profileScrollView,
                                       @NonNull FrameLayout purchaseLayout,
                                       @NonNull RelativeLayout quickEntryQuestion,
                                       @NonNull RelativeLayout quickEntryStudy,
                                       @NonNull LinearLayout remoteItemLayout,
                                       @NonNull TextView remoteItemSubTitleTv,
                                       @NonNull TextView remoteItemTitleTv,
                                       @NonNull TextView renewalBtn,
                                       @NonNull FrameLayout settingLayout,
                                       @NonNull FrameLayout shareAppLayout,
                                       @NonNull FrameLayout topBarLayout,
                                       @NonNull LinearLayout topBgLayout,
                                       @NonNull LinearLayout topLayout,
                                       @NonNull TextView tv3,
                                       @NonNull TextView tv4,
                                       @NonNull FrameLayout updateLogLayout,
                                       @NonNull TextView versionInfoTv,
                                       @NonNull FrameLayout vipCardLayout,
                                       @NonNull LinearLayout wxMpLayout) {
        // Each argument goes to the field of the same name. Nothing is checked here, because bind
        // has already stopped on any missing view.
        this.rootView = rootView;
        this.aboutLayout = aboutLayout;
        this.appUnionEntryCard = appUnionEntryCard;
        this.appUnionEntryLayout = appUnionEntryLayout;
        this.appUnionEntryLogoFrame = appUnionEntryLogoFrame;
        this.appUnionEntryLogoImg = appUnionEntryLogoImg;
        this.appUnionEntrySubtitleTv = appUnionEntrySubtitleTv;
        this.appUnionEntryTitleTv = appUnionEntryTitleTv;
        this.bg1Img = bg1Img;
        this.bgRunLayout = bgRunLayout;
        this.bootLayout = bootLayout;
        this.checkUpdateLayout = checkUpdateLayout;
        this.clickLoginTv = clickLoginTv;
        this.debugLogLayout = debugLogLayout;
        this.emptyLayout = emptyLayout;
        this.expiryTimeTailTv = expiryTimeTailTv;
        this.expiryTimeTv = expiryTimeTv;
        this.feedbackEmailLayout = feedbackEmailLayout;
        this.feedbackQqGroupLayout = feedbackQqGroupLayout;
        this.feedbackQqLayout = feedbackQqLayout;
        this.feedbackXhsLayout = feedbackXhsLayout;
        this.forceRefreshLayout = forceRefreshLayout;
        this.foreverBootCloseImg = foreverBootCloseImg;
        this.foreverBootEntryTv = foreverBootEntryTv;
        this.foreverBootLayout = foreverBootLayout;
        this.foreverVipInsigniaImg = foreverVipInsigniaImg;
        this.foreverVipLayout = foreverVipLayout;
        this.foreverVipLevelTitleTv = foreverVipLevelTitleTv;
        this.goToSeeSeeBtn = goToSeeSeeBtn;
        this.headCardView = headCardView;
        this.konfettiView = konfettiView;
        this.loggedLayout = loggedLayout;
        this.memberBenefitsTv = memberBenefitsTv;
        this.monthVipLayout = monthVipLayout;
        this.noLoginLayout = noLoginLayout;
        this.platformAndroidImg = platformAndroidImg;
        this.platformAppleImg = platformAppleImg;
        this.platformHmosImg = platformHmosImg;
        this.profileAccountLayout = profileAccountLayout;
        this.profileAccountTv = profileAccountTv;
        this.profileHeadImg = profileHeadImg;
        this.profileNameTv = profileNameTv;
        this.profileScrollView = profileScrollView;
        this.purchaseLayout = purchaseLayout;
        this.quickEntryQuestion = quickEntryQuestion;
        this.quickEntryStudy = quickEntryStudy;
        this.remoteItemLayout = remoteItemLayout;
        this.remoteItemSubTitleTv = remoteItemSubTitleTv;
        this.remoteItemTitleTv = remoteItemTitleTv;
        this.renewalBtn = renewalBtn;
        this.settingLayout = settingLayout;
        this.shareAppLayout = shareAppLayout;
        this.topBarLayout = topBarLayout;
        this.topBgLayout = topBgLayout;
        this.topLayout = topLayout;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.updateLogLayout = updateLogLayout;
        this.versionInfoTv = versionInfoTv;
        this.vipCardLayout = vipCardLayout;
        this.wxMpLayout = wxMpLayout;
    }

    /**
     * Returns the view that was given to bind, typed as RelativeLayout. When the binding came from
     * inflate, this is the layout's own top element rather than the parent, because inflate always
     * tells the inflater not to attach.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent, the inflater has nothing to
     * build layout params from, so the root's own layout_width and layout_height attributes are
     * ignored.
     */
    @NonNull
    public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form. attachToParent is false, so the null parent is
        // never used for addView.
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree from R.layout.fragment_main_profile and then binds it. The parent, when
     * given, supplies layout params during inflation. Attaching is a separate addView afterwards,
     * so the root handed to bind is always the inflated layout itself.
     */
    @NonNull
    public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root instead of the parent,
        // which is the view bind must search from and cast. With a non-null parent, the inflater
        // still turns the root's layout_* attributes into LayoutParams that suit that parent.
        View root = inflater.inflate(R.layout.fragment_main_profile, parent, false);
        // Attaching is done by hand so that root still refers to the inflated layout and not to
        // the parent. Whenever this flag is true the parent must be non-null, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns whatever bind returns, including null when a view is missing. The search starts
        // from root, so it covers the same views whether or not root was just added to a parent.
        return bind(root);
    }

    /**
     * Resolves the 60 child views from rootView in alphabetical order of their id names, each step
     * nested inside the previous step's null check, so the first missing id ends the search. It
     * works on any view tree, not just one from inflate, as long as the tree holds every id and
     * rootView itself is a RelativeLayout.
     */
    @NonNull
    public static FragmentMainProfileBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress and is declared outside the nested block so that
        // the logging line after it can still read it. Each step assigns id before searching, so
        // on fall-through it holds exactly the id whose view was not found.
        int id;
        {
            // Every step follows the same pattern: store the id, search from rootView, cast, and
            // go deeper only on a non-null result. Casting null cannot fail, so an absent view
            // reaches the null check. A view of the wrong class makes the cast throw
            // ClassCastException first, so only absent views are logged, never mistyped ones.
            id = R.id.about_layout;
            // The lookup helper takes the id first and the root second. A null from it skips every
            // nested block below and drops straight to the logging line at the end of the method.
            FrameLayout aboutLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (aboutLayout != null) {
                id = R.id.app_union_entry_card;
                // Reached only because about_layout was found; each deeper level of nesting means
                // one more view is already confirmed present.
                MaterialCardView appUnionEntryCard = (MaterialCardView) DeviceUtils.findViewByIdRecursive(id, rootView);
                if (appUnionEntryCard != null) {
                    id = R.id.app_union_entry_layout;
                    RelativeLayout appUnionEntryLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                    if (appUnionEntryLayout != null) {
                        id = R.id.app_union_entry_logo_frame;
                        FrameLayout appUnionEntryLogoFrame = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                        if (appUnionEntryLogoFrame != null) {
                            id = R.id.app_union_entry_logo_img;
                            ImageView appUnionEntryLogoImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
                            if (appUnionEntryLogoImg != null) {
                                id = R.id.app_union_entry_subtitle_tv;
                                TextView appUnionEntrySubtitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                if (appUnionEntrySubtitleTv != null) {
                                    id = R.id.app_union_entry_title_tv;
                                    TextView appUnionEntryTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                    if (appUnionEntryTitleTv != null) {
                                        id = R.id.bg_1_img;
                                        ImageView bg1Img = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                        if (bg1Img != null) {
                                            id = R.id.bg_run_layout;
                                            LinearLayout bgRunLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                            if (bgRunLayout != null) {
                                                id = R.id.boot_layout;
                                                RelativeLayout bootLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                if (bootLayout != null) {
                                                    id = R.id.check_update_layout;
                                                    LinearLayout checkUpdateLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                    if (checkUpdateLayout != null) {
                                                        id = R.id.click_login_tv;
                                                        TextView clickLoginTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                        if (clickLoginTv != null) {
                                                            id = R.id.debug_log_layout;
                                                            LinearLayout debugLogLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                            if (debugLogLayout != null) {
                                                                id = R.id.empty_layout;
                                                                // The only step without a cast, so it cannot throw;
                                                                // any view class under empty_layout is accepted.
                                                                View emptyLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                if (emptyLayout != null) {
                                                                    id = R.id.expiry_time_tail_tv;
                                                                    TextView expiryTimeTailTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                    if (expiryTimeTailTv != null) {
                                                                        id = R.id.expiry_time_tv;
                                                                        TextView expiryTimeTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                        if (expiryTimeTv != null) {
                                                                            id = R.id.feedback_email_layout;
                                                                            LinearLayout feedbackEmailLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                            if (feedbackEmailLayout != null) {
                                                                                id = R.id.feedback_qq_group_layout;
                                                                                LinearLayout feedbackQqGroupLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                if (feedbackQqGroupLayout != null) {
                                                                                    id = R.id.feedback_qq_layout;
                                                                                    LinearLayout feedbackQqLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                    if (feedbackQqLayout != null) {
                                                                                        id = R.id.feedback_xhs_layout;
                                                                                        LinearLayout feedbackXhsLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                        if (feedbackXhsLayout != null) {
                                                                                            id = R.id.force_refresh_layout;
                                                                                            LinearLayout forceRefreshLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                            if (forceRefreshLayout != null) {
                                                                                                id = R.id.forever_boot_close_img;
                                                                                                ImageView foreverBootCloseImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                if (foreverBootCloseImg != null) {
                                                                                                    id = R.id.forever_boot_entry_tv;
                                                                                                    TextView foreverBootEntryTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                    if (foreverBootEntryTv != null) {
                                                                                                        id = R.id.forever_boot_layout;
                                                                                                        LinearLayout foreverBootLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                        if (foreverBootLayout != null) {
                                                                                                            id = R.id.forever_vip_insignia_img;
                                                                                                            ImageView foreverVipInsigniaImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                            if (foreverVipInsigniaImg != null) {
                                                                                                                id = R.id.forever_vip_layout;
                                                                                                                FrameLayout foreverVipLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                if (foreverVipLayout != null) {
                                                                                                                    id = R.id.forever_vip_level_title_tv;
                                                                                                                    TextView foreverVipLevelTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                    if (foreverVipLevelTitleTv != null) {
                                                                                                                        id = R.id.go_to_see_see_btn;
                                                                                                                        // A TextView that is not a Button makes this cast
                                                                                                                        // throw, whereas the renewal_btn step further down
                                                                                                                        // accepts one.
                                                                                                                        Button goToSeeSeeBtn = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                        if (goToSeeSeeBtn != null) {
                                                                                                                            id = R.id.head_card_view;
                                                                                                                            MaterialCardView headCardView = (MaterialCardView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                            if (headCardView != null) {
                                                                                                                                id = R.id.konfetti_view;
                                                                                                                                // The layout must declare the library's
                                                                                                                                // KonfettiView, or a subclass, under konfetti_view
                                                                                                                                // for this cast to succeed.
                                                                                                                                KonfettiView konfettiView = (KonfettiView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                if (konfettiView != null) {
                                                                                                                                    id = R.id.logged_layout;
                                                                                                                                    LinearLayout loggedLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                    if (loggedLayout != null) {
                                                                                                                                        id = R.id.member_benefits_tv;
                                                                                                                                        TextView memberBenefitsTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                        if (memberBenefitsTv != null) {
                                                                                                                                            id = R.id.month_vip_layout;
                                                                                                                                            FrameLayout monthVipLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                            if (monthVipLayout != null) {
                                                                                                                                                id = R.id.no_login_layout;
                                                                                                                                                LinearLayout noLoginLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                if (noLoginLayout != null) {
                                                                                                                                                    id = R.id.platform_android_img;
                                                                                                                                                    ImageView platformAndroidImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                    if (platformAndroidImg != null) {
                                                                                                                                                        id = R.id.platform_apple_img;
                                                                                                                                                        ImageView platformAppleImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                        if (platformAppleImg != null) {
                                                                                                                                                            id = R.id.platform_hmos_img;
                                                                                                                                                            ImageView platformHmosImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                            if (platformHmosImg != null) {
                                                                                                                                                                id = R.id.profile_account_layout;
                                                                                                                                                                LinearLayout profileAccountLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                if (profileAccountLayout != null) {
                                                                                                                                                                    id = R.id.profile_account_tv;
                                                                                                                                                                    TextView profileAccountTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                    if (profileAccountTv != null) {
                                                                                                                                                                        id = R.id.profile_head_img;
                                                                                                                                                                        ImageView profileHeadImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                        if (profileHeadImg != null) {
                                                                                                                                                                            id = R.id.profile_name_tv;
                                                                                                                                                                            TextView profileNameTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                            if (profileNameTv != null) {
                                                                                                                                                                                id = R.id.profile_scroll_view;
                                                                                                                                                                                // Matches ScrollView and its subclasses only; the
                                                                                                                                                                                // horizontal and nested scroll views of the platform
                                                                                                                                                                                // and support libraries are not ScrollView
                                                                                                                                                                                // subclasses.
                                                                                                                                                                                ScrollView profileScrollView = (ScrollView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                if (profileScrollView != null) {
                                                                                                                                                                                    id = R.id.purchase_layout;
                                                                                                                                                                                    FrameLayout purchaseLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                    if (purchaseLayout != null) {
                                                                                                                                                                                        id = R.id.quick_entry_question;
                                                                                                                                                                                        RelativeLayout quickEntryQuestion = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                        if (quickEntryQuestion != null) {
                                                                                                                                                                                            id = R.id.quick_entry_study;
                                                                                                                                                                                            RelativeLayout quickEntryStudy = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                            if (quickEntryStudy != null) {
                                                                                                                                                                                                id = R.id.remote_item_layout;
                                                                                                                                                                                                LinearLayout remoteItemLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                if (remoteItemLayout != null) {
                                                                                                                                                                                                    id = R.id.remote_item_sub_title_tv;
                                                                                                                                                                                                    TextView remoteItemSubTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                    if (remoteItemSubTitleTv != null) {
                                                                                                                                                                                                        id = R.id.remote_item_title_tv;
                                                                                                                                                                                                        TextView remoteItemTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                        if (remoteItemTitleTv != null) {
                                                                                                                                                                                                            id = R.id.renewal_btn;
                                                                                                                                                                                                            // Cast to TextView to match the field type, so this
                                                                                                                                                                                                            // step is looser than the go_to_see_see_btn step
                                                                                                                                                                                                            // above.
                                                                                                                                                                                                            TextView renewalBtn = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                            if (renewalBtn != null) {
                                                                                                                                                                                                                id = R.id.setting_layout;
                                                                                                                                                                                                                FrameLayout settingLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                                if (settingLayout != null) {
                                                                                                                                                                                                                    id = R.id.share_app_layout;
                                                                                                                                                                                                                    FrameLayout shareAppLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                                    if (shareAppLayout != null) {
                                                                                                                                                                                                                        id = R.id.top_bar_layout;
                                                                                                                                                                                                                        FrameLayout topBarLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                                        if (topBarLayout != null) {
                                                                                                                                                                                                                            id = R.id.top_bg_layout;
                                                                                                                                                                                                                            LinearLayout topBgLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                                            if (topBgLayout != null) {
                                                                                                                                                                                                                                id = R.id.top_layout;
                                                                                                                                                                                                                                LinearLayout topLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                                                if (topLayout != null) {
                                                                                                                                                                                                                                    id = R.id.tv_3;
                                                                                                                                                                                                                                    // Example: if tv_3 is missing, the 54 views found
                                                                                                                                                                                                                                    // before it stay in local variables that go out of
                                                                                                                                                                                                                                    // scope, nothing is constructed, and the log names
                                                                                                                                                                                                                                    // tv_3.
                                                                                                                                                                                                                                    TextView tv3 = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                                                    if (tv3 != null) {
                                                                                                                                                                                                                                        id = R.id.tv_4;
                                                                                                                                                                                                                                        TextView tv4 = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                                                        if (tv4 != null) {
                                                                                                                                                                                                                                            id = R.id.update_log_layout;
                                                                                                                                                                                                                                            FrameLayout updateLogLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                                                            if (updateLogLayout != null) {
                                                                                                                                                                                                                                                id = R.id.version_info_tv;
                                                                                                                                                                                                                                                TextView versionInfoTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                                                                if (versionInfoTv != null) {
                                                                                                                                                                                                                                                    id = R.id.vip_card_layout;
                                                                                                                                                                                                                                                    FrameLayout vipCardLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                                                                    if (vipCardLayout != null) {
                                                                                                                                                                                                                                                        id = R.id.wx_mp_layout;
                                                                                                                                                                                                                                                        // The last lookup. After it succeeds, nothing left
                                                                                                                                                                                                                                                        // in bind can fail except the cast of rootView on
                                                                                                                                                                                                                                                        // the next line.
                                                                                                                                                                                                                                                        LinearLayout wxMpLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
                                                                                                                                                                                                                                                        if (wxMpLayout != null) {
                                                                                                                                                                                                                                                            // Reached only when all 60 lookups succeeded.
                                                                                                                                                                                                                                                            // rootView is cast to RelativeLayout here, which
                                                                                                                                                                                                                                                            // throws if the layout's top element is another
                                                                                                                                                                                                                                                            // class. The arguments follow the constructor's
                                                                                                                                                                                                                                                            // parameter order exactly; for example, swapping
                                                                                                                                                                                                                                                            // remoteItemSubTitleTv and remoteItemTitleTv would
                                                                                                                                                                                                                                                            // compile and silently store each view in the
                                                                                                                                                                                                                                                            // other's field.
                                                                                                                                                                                                                                                            return new FragmentMainProfileBinding((RelativeLayout) rootView, aboutLayout,
                                                                                                                                                                                                                                                                    appUnionEntryCard, appUnionEntryLayout, appUnionEntryLogoFrame,
                                                                                                                                                                                                                                                                    appUnionEntryLogoImg, appUnionEntrySubtitleTv, appUnionEntryTitleTv,
                                                                                                                                                                                                                                                                    bg1Img, bgRunLayout, bootLayout, checkUpdateLayout, clickLoginTv,
                                                                                                                                                                                                                                                                    debugLogLayout, emptyLayout, expiryTimeTailTv, expiryTimeTv,
                                                                                                                                                                                                                                                                    feedbackEmailLayout, feedbackQqGroupLayout, feedbackQqLayout,
                                                                                                                                                                                                                                                                    feedbackXhsLayout, forceRefreshLayout, foreverBootCloseImg,
                                                                                                                                                                                                                                                                    foreverBootEntryTv, foreverBootLayout, foreverVipInsigniaImg,
                                                                                                                                                                                                                                                                    foreverVipLayout, foreverVipLevelTitleTv, goToSeeSeeBtn,
                                                                                                                                                                                                                                                                    headCardView, konfettiView, loggedLayout, memberBenefitsTv,
                                                                                                                                                                                                                                                                    monthVipLayout, noLoginLayout, platformAndroidImg, platformAppleImg,
                                                                                                                                                                                                                                                                    platformHmosImg, profileAccountLayout, profileAccountTv,
                                                                                                                                                                                                                                                                    profileHeadImg, profileNameTv, profileScrollView, purchaseLayout,
                                                                                                                                                                                                                                                                    quickEntryQuestion, quickEntryStudy, remoteItemLayout,
                                                                                                                                                                                                                                                                    remoteItemSubTitleTv, remoteItemTitleTv, renewalBtn, settingLayout,
                                                                                                                                                                                                                                                                    shareAppLayout, topBarLayout, topBgLayout, topLayout, tv3, tv4,
                                                                                                                                                                                                                                                                    updateLogLayout, versionInfoTv, vipCardLayout, wxMpLayout);
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored integer id back into its package:type/entry name. For a
        // missing tv_4 the message therefore ends in id/tv_4 instead of a raw number. concat
        // appends that name to the fixed prefix before DebugLog.error receives it.
        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only after logging. The caller receives null instead of a binding, and inflate
        // passes that null on unchanged, so code that reads the fields needs the layout to contain
        // every id.
        return null;
    }
}
