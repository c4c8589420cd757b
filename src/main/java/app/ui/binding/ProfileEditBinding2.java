/*
 * Gives typed access to the views of the profile_edit_2 layout, whose root is a
 * WindowInsetsFrameLayout. bind resolves thirty-six descendants by id, one after another, and
 * stops with a NullPointerException at the first id it cannot find. Only when every one is found
 * does it cast the root and call the private constructor, which copies each reference into a
 * public final field. The inflate overloads build the view tree from the layout resource and hand
 * it to bind, so both entry points end in the same checks, and the fields never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.dashboard.view.StyledEditView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;

public final class ProfileEditBinding2 implements ViewBinding {
    /**
     * root is the only private field and is reached through getRoot; every other bound view is a
     * public field.
     */
    private final WindowInsetsFrameLayout root;
    @NonNull public final TextView titleText;
    @NonNull public final View divider;
    @NonNull public final TextView subtitleText;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView captionText;
    @NonNull public final LinearLayout contentLayout;
    /**
     * The two Barrier fields are ConstraintLayout helpers that place themselves from the views
     * they reference. They are required by bind like every other child, so removing either from
     * the layout breaks binding.
     */
    @NonNull public final Barrier startBarrier;
    @NonNull public final Barrier endBarrier;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final View headerDivider;
    @NonNull public final RoundedImageView coverImage;
    @NonNull public final TextView nameText;
    @NonNull public final TextView emailText;
    /**
     * Email, phone, address and city each have a TextView label field followed by a StyledEditView
     * input field, and the lookups in bind keep that label-then-input order.
     */
    @NonNull public final StyledEditView emailInput;
    @NonNull public final ConstraintLayout container;
    @NonNull public final View separatorView;
    @NonNull public final TextView phoneText;
    @NonNull public final StyledEditView phoneInput;
    @NonNull public final TextView addressText;
    @NonNull public final StyledEditView addressInput;
    @NonNull public final TextView cityText;
    @NonNull public final StyledEditView cityInput;
    @NonNull public final TextView zipText;
    @NonNull public final TextView countryText;
    @NonNull public final View footerDivider;
    @NonNull public final ImageView indicatorImage;
    @NonNull public final View bottomDivider;
    @NonNull public final TextView hintText;
    @NonNull public final StyledEditView noteInput;
    // Icons
    @NonNull public final ImageView iconOne;
    @NonNull public final ImageView iconTwo;
    @NonNull public final ImageView iconThree;
    @NonNull public final ImageView iconFour;
    @NonNull public final ImageView iconFive;
    /**
     * Here toolbar is a MaterialToolbar, while ListRefreshBinding types the same R.id.toolbar as a
     * plain Toolbar. Each binding's field type must match the view class in its own layout, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull public final MaterialToolbar toolbar;

    /**
     * The constructor takes thirty-seven views, root first and toolbar last. Arguments are matched
     * by position, and several share a type: titleText, subtitleText and captionText are all
     * TextView, so swapping two of them in a call still compiles but wires the fields to the wrong
     * views.
     */
    private ProfileEditBinding2(@NonNull WindowInsetsFrameLayout root,
                                @NonNull TextView titleText,
                                @NonNull View divider,
                                @NonNull TextView subtitleText,
                                @NonNull ShapeableImageView avatarImage,
                                @NonNull ImageView iconImage,
                                @NonNull TextView captionText,
                                @NonNull LinearLayout contentLayout,
                                @NonNull Barrier startBarrier,
                                @NonNull Barrier endBarrier,
                                @NonNull AppBarLayout appBar,
                                @NonNull View headerDivider,
                                @NonNull RoundedImageView coverImage,
                                @NonNull TextView nameText,
                                @NonNull TextView emailText,
                                @NonNull StyledEditView emailInput,
                                @NonNull ConstraintLayout container,
                                @NonNull View separatorView,
                                @NonNull TextView phoneText,
                                @NonNull StyledEditView phoneInput,
                                @NonNull TextView addressText,
                                @NonNull StyledEditView addressInput,
                                @NonNull TextView cityText,
                                @NonNull StyledEditView cityInput,
                                @NonNull TextView zipText,
                                @NonNull TextView countryText,
                                @NonNull View footerDivider,
                                @NonNull ImageView indicatorImage,
                                @NonNull View bottomDivider,
                                @NonNull TextView hintText,
                                @NonNull StyledEditView noteInput,
                                @NonNull ImageView iconOne,
                                @NonNull ImageView iconTwo,
                                @NonNull ImageView iconThree,
                                @NonNull ImageView iconFour,
                                @NonNull ImageView iconFive,
                                @NonNull MaterialToolbar toolbar) {
        // Being private, the constructor is reached only through bind, where every argument has
        // already passed its null check, so nothing is checked again here.
        this.root = root; this.titleText = titleText; this.divider = divider; this.subtitleText = subtitleText; this.avatarImage = avatarImage; this.iconImage = iconImage; this.captionText = captionText; this.contentLayout = contentLayout; this.startBarrier = startBarrier; this.endBarrier = endBarrier; this.appBar = appBar; this.headerDivider = headerDivider; this.coverImage = coverImage; this.nameText = nameText; this.emailText = emailText; this.emailInput = emailInput; this.container = container; this.separatorView = separatorView; this.phoneText = phoneText; this.phoneInput = phoneInput; this.addressText = addressText; this.addressInput = addressInput; this.cityText = cityText; this.cityInput = cityInput; this.zipText = zipText; this.countryText = countryText; this.footerDivider = footerDivider; this.indicatorImage = indicatorImage; this.bottomDivider = bottomDivider; this.hintText = hintText; this.noteInput = noteInput; this.iconOne=iconOne; this.iconTwo=iconTwo; this.iconThree=iconThree; this.iconFour=iconFour; this.iconFive=iconFive; this.toolbar = toolbar;
    }

    @NonNull public static ProfileEditBinding2 inflate(@NonNull LayoutInflater inflater){return inflate(inflater,null,false);}
    /**
     * attachToRoot is false, so parent only supplies layout parameters; the view is then added by
     * hand when attach is true. bind runs after that addView, so if bind throws, the view has
     * already been added to parent.
     */
    @NonNull public static ProfileEditBinding2 inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent, boolean attach){View v=inflater.inflate(R.layout.profile_edit_2,parent,false); if(attach){parent.addView(v);} return bind(v);}
    @NonNull
    public static ProfileEditBinding2 bind(@NonNull View rootView) {
        // Lookups follow the order of these lines, not the field order. With both profileTitle and
        // toolbar missing, the exception reports profileTitle, the first one checked.
        int id=R.id.profileTitle; TextView titleText=ViewBindings.findChildViewById(rootView,id); if(titleText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileDivider; View divider=ViewBindings.findChildViewById(rootView,id); if(divider==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileSubtitle; TextView subtitleText=ViewBindings.findChildViewById(rootView,id); if(subtitleText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileAvatar; ShapeableImageView avatarImage=ViewBindings.findChildViewById(rootView,id); if(avatarImage==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileIcon; ImageView iconImage=ViewBindings.findChildViewById(rootView,id); if(iconImage==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileCaption; TextView captionText=ViewBindings.findChildViewById(rootView,id); if(captionText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileContent; LinearLayout contentLayout=ViewBindings.findChildViewById(rootView,id); if(contentLayout==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileStartBarrier; Barrier startBarrier=ViewBindings.findChildViewById(rootView,id); if(startBarrier==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileEndBarrier; Barrier endBarrier=ViewBindings.findChildViewById(rootView,id); if(endBarrier==null) throw new NullPointerException(missingView(rootView,id));
        // R.id.appBar has no profile prefix and is also used by ListRefreshBinding and
        // TabPagerBinding4. The search only covers views under this rootView, so it resolves to
        // this layout's app bar.
        id=R.id.appBar; AppBarLayout appBar=ViewBindings.findChildViewById(rootView,id); if(appBar==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileHeaderDivider; View headerDivider=ViewBindings.findChildViewById(rootView,id); if(headerDivider==null) throw new NullPointerException(missingView(rootView,id));
        // The variable's type decides the expected class: a view with this id that is not a
        // RoundedImageView passes the null test but fails with ClassCastException, not with the
        // missing-view message.
        id=R.id.profileCover; RoundedImageView coverImage=ViewBindings.findChildViewById(rootView,id); if(coverImage==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileName; TextView nameText=ViewBindings.findChildViewById(rootView,id); if(nameText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileEmailLabel; TextView emailText=ViewBindings.findChildViewById(rootView,id); if(emailText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileEmailInput; StyledEditView emailInput=ViewBindings.findChildViewById(rootView,id); if(emailInput==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileContainer; ConstraintLayout container=ViewBindings.findChildViewById(rootView,id); if(container==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileSeparator; View separatorView=ViewBindings.findChildViewById(rootView,id); if(separatorView==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profilePhoneLabel; TextView phoneText=ViewBindings.findChildViewById(rootView,id); if(phoneText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profilePhoneInput; StyledEditView phoneInput=ViewBindings.findChildViewById(rootView,id); if(phoneInput==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileAddressLabel; TextView addressText=ViewBindings.findChildViewById(rootView,id); if(addressText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileAddressInput; StyledEditView addressInput=ViewBindings.findChildViewById(rootView,id); if(addressInput==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileCityLabel; TextView cityText=ViewBindings.findChildViewById(rootView,id); if(cityText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileCityInput; StyledEditView cityInput=ViewBindings.findChildViewById(rootView,id); if(cityInput==null) throw new NullPointerException(missingView(rootView,id));
        // zipText and countryText are bound as TextView only; unlike email, phone, address and
        // city, no input field is looked up for them here.
        id=R.id.profileZip; TextView zipText=ViewBindings.findChildViewById(rootView,id); if(zipText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileCountry; TextView countryText=ViewBindings.findChildViewById(rootView,id); if(countryText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileFooterDivider; View footerDivider=ViewBindings.findChildViewById(rootView,id); if(footerDivider==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileIndicator; ImageView indicatorImage=ViewBindings.findChildViewById(rootView,id); if(indicatorImage==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileBottomDivider; View bottomDivider=ViewBindings.findChildViewById(rootView,id); if(bottomDivider==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileHint; TextView hintText=ViewBindings.findChildViewById(rootView,id); if(hintText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileNoteInput; StyledEditView noteInput=ViewBindings.findChildViewById(rootView,id); if(noteInput==null) throw new NullPointerException(missingView(rootView,id));
        // The five icons use ids numbered one to five, checked in that order and each required
        // like the rest, so dropping any one from the layout makes every bind of it throw.
        id=R.id.profileIconOne; ImageView iconOne=ViewBindings.findChildViewById(rootView,id); if(iconOne==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileIconTwo; ImageView iconTwo=ViewBindings.findChildViewById(rootView,id); if(iconTwo==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileIconThree; ImageView iconThree=ViewBindings.findChildViewById(rootView,id); if(iconThree==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileIconFour; ImageView iconFour=ViewBindings.findChildViewById(rootView,id); if(iconFour==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.profileIconFive; ImageView iconFive=ViewBindings.findChildViewById(rootView,id); if(iconFive==null) throw new NullPointerException(missingView(rootView,id));
        // toolbar is checked last, so its absence is reported only when all thirty-five earlier
        // lookups succeeded.
        id=R.id.toolbar; MaterialToolbar toolbar=ViewBindings.findChildViewById(rootView,id); if(toolbar==null) throw new NullPointerException(missingView(rootView,id));
        // The root cast runs only after all thirty-six lookups have succeeded; a root that is not
        // a WindowInsetsFrameLayout then fails with ClassCastException.
        return new ProfileEditBinding2((WindowInsetsFrameLayout) rootView, titleText, divider, subtitleText, avatarImage, iconImage, captionText, contentLayout, startBarrier, endBarrier, appBar, headerDivider, coverImage, nameText, emailText, emailInput, container, separatorView, phoneText, phoneInput, addressText, addressInput, cityText, cityInput, zipText, countryText, footerDivider, indicatorImage, bottomDivider, hintText, noteInput, iconOne, iconTwo, iconThree, iconFour, iconFive, toolbar);
    }
    /**
     * missingView matches the helper in the other bindings and runs only on failure, so the
     * resource name lookup adds nothing to a successful bind. getRoot returns the same
     * WindowInsetsFrameLayout that bind cast.
     */
    private static String missingView(View v,int id){return "Missing required view with ID: ".concat(v.getResources().getResourceName(id));} @NonNull @Override public WindowInsetsFrameLayout getRoot(){return root;}}
