/*
 * Hosts the app's four main screens in one container and switches among them from a bottom
 * navigation bar. It also starts the ads SDK, requests the user's consent status and replaces the
 * back press with a rate-the-app dialog. onCreate sets up ads and consent first, then either
 * recovers the four fragments by tag after recreation or, when the network is up, adds them with
 * all but home hidden. The navigation listener hides whatever currentFragment points to, shows the
 * chosen fragment and updates currentFragment to match. loadConsentForm builds and loads the
 * consent form, and runs again each time the shown form is dismissed.
 */
package com.zenmeren.app.application.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import modules.gifdialog.lib.dialog.NegativeClickListener;
import modules.gifdialog.lib.dialog.PositiveClickListener;
import modules.gifdialog.lib.dialog.RatingDialogBuilder;
import modules.movies.app.ui.fragments.HomeFragment;
import modules.movies.app.ui.fragments.ListFragment;
import modules.movies.app.ui.fragments.MoreFragment;
import modules.movies.app.ui.fragments.SearchFragment;
import app.movies.main.data.network.NetUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzat;
import com.google.android.gms.internal.consent_sdk.zzaw;
import com.google.android.gms.internal.consent_sdk.zzax;
import com.google.android.gms.internal.consent_sdk.zzaz;
import com.google.android.gms.internal.consent_sdk.zzbb;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzbf;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzcd;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.zenmeren.app.R;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this activity; onCreate reassigns it, and the
     * navigation listener reads it when a tab is tapped.
     */
    public static FragmentManager fragmentManager;
    public ConsentInformation consentInformation;
    public HomeFragment homeFragment = new HomeFragment();
    public SearchFragment searchFragment = new SearchFragment();
    public ListFragment listFragment = new ListFragment();
    public MoreFragment moreFragment = new MoreFragment();
    /**
     * Tracks the one fragment expected to be visible, which the next tab switch hides; it starts
     * as home to match a fresh setup, where home is the only fragment added without hide.
     */
    public Fragment currentFragment = homeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        // The completion callback is empty, so the rest of onCreate runs without waiting for ads
        // initialization.
        MobileAds.initialize(this, initializationStatus -> {

        });
        // Forces the consent SDK to treat the listed test device as outside the EEA; these
        // settings reach the request only through params below.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
                .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();



        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // On success the form is loaded only when one is available; the failure callback does
        // nothing, so a consent error leaves the screen setup unaffected.
        consentInformation.requestConsentInfoUpdate(this, params,
                () -> {
                    if (consentInformation.isConsentFormAvailable()) {
                        loadConsentForm();
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(@NonNull FormError requestConsentError) {
                    }
                });


        BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);
        fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("home") != null) {
            // A recreated activity gets its fragments back from the fragment manager: use those,
            // and the one not hidden is the current one.
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
            searchFragment = (SearchFragment) fragmentManager.findFragmentByTag("search");
            listFragment = (ListFragment) fragmentManager.findFragmentByTag("list");
            moreFragment = (MoreFragment) fragmentManager.findFragmentByTag("more");
            // Checks in the order home, search, list, more, so if more than one were unhidden the
            // last of them would win; if none is unhidden, currentFragment keeps its initial
            // value.
            for (Fragment restored : new Fragment[]{homeFragment, searchFragment, listFragment, moreFragment}) {
                if (!restored.isHidden()) {
                    currentFragment = restored;
                }
            }
        } else if (NetUtils.isNetworkAvailable(this)) {
            // Each fragment is added in its own transaction and committed asynchronously; home is
            // added last and is not hidden, so it is the only one shown.
            fragmentManager.beginTransaction().add(R.id.fragment_container, moreFragment, "more").hide(moreFragment).commit();
            fragmentManager.beginTransaction().add(R.id.fragment_container, listFragment, "list").hide(listFragment).commit();
            fragmentManager.beginTransaction().add(R.id.fragment_container, searchFragment, "search").hide(searchFragment).commit();
            fragmentManager.beginTransaction().add(R.id.fragment_container, homeFragment, "home").commit();

        }
    }

    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
            // Each case hides and shows in a single transaction, then moves currentFragment; an
            // unmatched id falls through and still returns true.
            switch (menuItem.getItemId()) {
                case R.id.navigation_dashboard:
                    fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit();
                    currentFragment = homeFragment;
                    return true;

                case R.id.navigation_search:
                    fragmentManager.beginTransaction().hide(currentFragment).show(searchFragment).commit();
                    currentFragment = searchFragment;
                    return true;

                case R.id.navigation_list:
                    fragmentManager.beginTransaction().hide(currentFragment).show(listFragment).commit();
                    currentFragment = listFragment;
                    return true;
                case R.id.navigation_more:
                    fragmentManager.beginTransaction().hide(currentFragment).show(moreFragment).commit();
                    currentFragment = moreFragment;
                    return true;
            }
            return true;
        }
    };
    public void loadConsentForm() {
        UserMessagingPlatform.OnConsentFormLoadSuccessListener loadSuccessListener = consentForm -> {
            // The form is shown only while the status is REQUIRED, and a dismissal reloads it, so
            // it keeps coming back until the status changes.
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                consentForm.show(MainActivity.this,
                        new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(@Nullable FormError formError) {
                                // Handle dismissal by reloading form.
                                loadConsentForm();
                            }
                        });
            }
        };
        UserMessagingPlatform.OnConsentFormLoadFailureListener loadFailureListener = formError -> {

        };
        // The failure listener is invoked only when the loader yields no form content, and the
        // method then returns before any web view is made.
        zzaz formLoader = zzc.a(this).f.a();
        if (formLoader == null) {
            throw null;
        }
        zzcd.a();

        zzbb formContent = formLoader.b.get();
        if (formContent == null) {
            loadFailureListener.onConsentFormLoadFailure(new zzk(3, "No available form can be built.").a());
            return;
        }
        // The form is HTML loaded into a web view with a transparent background and JavaScript
        // turned on.
        zzat formHost = formLoader.a.a().a(formContent).a().a();
        zzbe formWebView = formHost.e.a();
        formHost.g = formWebView;
        formWebView.setBackgroundColor(Color.TRANSPARENT);
        formWebView.getSettings().setJavaScriptEnabled(true);
        formWebView.setWebViewClient(new zzbf(formWebView, null));

        // Stores both listeners before the page load starts, so they are in place when the load
        // reports back.
        formHost.i.set(new zzax(loadSuccessListener, loadFailureListener, null));
        formHost.g.loadDataWithBaseURL(formHost.d.a, formHost.d.b, "text/html", "UTF-8", null);
        // Posts a task built from formHost to run 10,000 ms (10 s) later.
        zzcd.a.postDelayed(new zzaw(formHost), 10000L);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the activity directly; the only
        // finish() here is the negative action set below.
        RatingDialogBuilder ratingDialog = new RatingDialogBuilder(MainActivity.this);
        ratingDialog.title = "Rate Us";
        ratingDialog.message = "Hi, take a minute to rate this app and help support to improve more new features. Thank You";
        ratingDialog.positiveBtnColor = "#FF4081";
        ratingDialog.positiveBtnText = "Rate";
        ratingDialog.negativeBtnText = "Cancel";
        ratingDialog.negativeBtnColor = "#FFA9A7A8";
        ratingDialog.gifImage = R.drawable.logo;
        ratingDialog.cancelable = true;
        // Builds the store page from the runtime package name, for example a package
        // com.zenmeren.app gives a URL ending in id=com.zenmeren.app.
        ratingDialog.positiveClick = () -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        ratingDialog.negativeClick = () -> finish();

        // Builds and shows the dialog from the builder's settings
        Dialog dialog = new Dialog(ratingDialog.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog layout's own shapes show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(ratingDialog.cancelable);
        // The layout must provide the title, message, both buttons and a GifImageView, or the
        // lookups below return null and the calls on them fail.
        dialog.setContentView(R.layout.fancygifdialog);
        TextView titleView = dialog.findViewById(R.id.title);
        TextView messageView = dialog.findViewById(R.id.message);
        Button negativeBtn = dialog.findViewById(R.id.negativeBtn);
        Button positiveBtn = dialog.findViewById(R.id.positiveBtn);
        ((GifImageView) dialog.findViewById(R.id.gifImageView)).setImageResource(ratingDialog.gifImage);
        titleView.setText(ratingDialog.title);
        messageView.setText(ratingDialog.message);
        String positiveText = ratingDialog.positiveBtnText;
        // A null text hides the button altogether; both texts are set above, so both buttons
        // appear here.
        if (positiveText != null) {
            positiveBtn.setText(positiveText);
            // Color.parseColor takes "#RRGGBB" or "#AARRGGBB", so "#FF4081" is opaque pink and
            // "#FFA9A7A8" is opaque grey with a leading alpha of FF; the button background must be
            // a GradientDrawable or the cast fails.
            if (ratingDialog.positiveBtnColor != null) {
                ((GradientDrawable) positiveBtn.getBackground()).setColor(Color.parseColor(ratingDialog.positiveBtnColor));
            }
            positiveBtn.setOnClickListener(new PositiveClickListener(ratingDialog, dialog));
        } else {
            positiveBtn.setVisibility(View.GONE);
        }
        String negativeText = ratingDialog.negativeBtnText;
        if (negativeText != null) {
            negativeBtn.setText(negativeText);
            // Here the listener is set before the color, the reverse of the positive button; the
            // order has no effect.
            negativeBtn.setOnClickListener(new NegativeClickListener(ratingDialog, dialog));
            if (ratingDialog.negativeBtnColor != null) {
                ((GradientDrawable) negativeBtn.getBackground()).setColor(Color.parseColor(ratingDialog.negativeBtnColor));
            }
        } else {
            negativeBtn.setVisibility(View.GONE);
        }
        // Nothing keeps a reference to the dialog, so each back press builds and shows a new one.
        dialog.show();
    }
}
