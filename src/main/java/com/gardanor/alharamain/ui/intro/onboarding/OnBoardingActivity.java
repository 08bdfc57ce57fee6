/*
 * Shows the onboarding pages in a ViewPager with a page indicator, then leaves either to
 * SelectMasjedActivity or back to the caller. The "menu" intent extra, read once in onCreate,
 * decides which. When opened from the menu, the back button is hidden, a close button is shown and
 * the start button is relabelled. For "ar" and "ur" the pager starts at page 5 and the start
 * button appears on page 0; for other languages it appears on page 5.
 */
package com.gardanor.alharamain.ui.intro.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.ui.adapters.OnBoardingAdapter;
import com.gardanor.alharamain.ui.intro.SelectMasjedActivity;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

public class OnBoardingActivity extends BaseActivity {


  @BindView(R.id.viewpager)
  ViewPager viewpager;
  @BindView(R.id.pageIndicatorView)
  PageIndicatorView pageIndicatorView;
  @BindView(R.id.btn_back)
  View btnBack;
  @BindView(R.id.btn_start)
  Button btnStart;
  @BindView(R.id.btn_close)
  ImageButton closeButton;
  /**
   * True when launched with the "menu" extra; then every button simply goes back instead of
   * continuing setup.
   */
  private boolean fromMenu = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_on_boarding);
    ButterKnife.bind(this);
    fromMenu = getIntent().getBooleanExtra("menu", false);
    OnBoardingAdapter onBoardingAdapter = new OnBoardingAdapter(getSupportFragmentManager(), this);
    viewpager.setAdapter(onBoardingAdapter);
    if (LocaleHelperImpl.getInstance(this).getLanguage().getCode().equalsIgnoreCase("ar") || LocaleHelperImpl.getInstance(this).getLanguage().getCode().equalsIgnoreCase("ur"))
      viewpager.setCurrentItem(5);
    viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int i) {
        // Shows the start button when the far end from the starting page is reached; nothing here
        // hides it again if the user swipes away.
        if (!LocaleHelperImpl.getInstance(OnBoardingActivity.this).getLanguage().getCode().equalsIgnoreCase("ar") && !LocaleHelperImpl.getInstance(OnBoardingActivity.this).getLanguage().getCode().equalsIgnoreCase("ur") && i == 5) {
          btnStart.setVisibility(View.VISIBLE);
        } else if ((LocaleHelperImpl.getInstance(OnBoardingActivity.this).getLanguage().getCode().equalsIgnoreCase("ar") || LocaleHelperImpl.getInstance(OnBoardingActivity.this).getLanguage().getCode().equalsIgnoreCase("ur")) && i == 0) {
          btnStart.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    pageIndicatorView.setViewPager(viewpager);
    if (fromMenu) {
      btnBack.setVisibility(View.GONE);
      closeButton.setVisibility(View.VISIBLE);
      btnStart.setText(R.string.back_to_menu);
    }
  }

  /**
   * All three buttons take the same action; the difference in behaviour comes only from fromMenu.
   */
  @OnClick({R.id.btn_back, R.id.btn_start, R.id.btn_close})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
      case R.id.btn_close:
      case R.id.btn_start:
        navigateToNext();
        break;
    }
  }

  private void navigateToNext() {
    if (fromMenu) {
      onBackPressed();
    } else {
      startActivity(new Intent(this, SelectMasjedActivity.class));
      // finishAffinity closes this activity and those below it in the task, so Back from the next
      // screen does not return to onboarding.
      finishAffinity();
    }

  }

  @Override
  protected View getView() {
    return null;
  }

  @Override
  public String screenName() {
    return "";
  }
}
