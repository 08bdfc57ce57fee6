/*
 * Shows the eleven steps of a visiting journey as a chain of buttons and marks the steps the user
 * has finished. Progress is read from a LocalRepo in onResume, so coming back from a step's detail
 * screen refreshes the marks. Each stored trip id shows the done icon for its step, tints the
 * arrow leading on, and moves the highlighted label one step forward. Once eleven entries are
 * stored, the progress is wiped and the activity recreated, which starts the chain over. Tapping a
 * step opens TripDetailsActivity with the matching entry of Trip.TRIP_ITEMS.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Trip;
import com.gardanor.alharamain.ui.content.TripDetailsActivity;

public class TripvisitActivity extends BaseActivity {

  /**
   * Step buttons: btnN sends Trip.TRIP_ITEMS[N], so N runs from 0 to 10 in the same order as the
   * trip ids handled in onResume.
   */
  @BindView(R.id.btn0)
  LinearLayout btn0;
  @BindView(R.id.btn1)
  LinearLayout btn1;
  @BindView(R.id.btn2)
  LinearLayout btn2;
  @BindView(R.id.btn3)
  LinearLayout btn3;
  @BindView(R.id.btn4)
  LinearLayout btn4;
  @BindView(R.id.btn5)
  LinearLayout btn5;
  @BindView(R.id.btn6)
  LinearLayout btn6;
  @BindView(R.id.btn7)
  LinearLayout btn7;
  @BindView(R.id.btn8)
  LinearLayout btn8;
  @BindView(R.id.btn9)
  LinearLayout btn9;
  @BindView(R.id.btn10)
  LinearLayout btn10;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @Override
  public String screenName() {
    return "Visiting journe screen";
  }

  /**
   * Created in onCreate, which always runs before onResume reads it.
   */
  private LocalRepo preferences;

  /**
   * Done marks: ivDoneN becomes visible when a stored trip has id N.
   */
  @BindView(R.id.ivDone0)
  ImageView ivDone0;
  @BindView(R.id.ivDone1)
  ImageView ivDone1;
  @BindView(R.id.ivDone2)
  ImageView ivDone2;
  @BindView(R.id.ivDone3)
  ImageView ivDone3;
  @BindView(R.id.ivDone4)
  ImageView ivDone4;
  @BindView(R.id.ivDone5)
  ImageView ivDone5;
  @BindView(R.id.ivDone6)
  ImageView ivDone6;
  @BindView(R.id.ivDone7)
  ImageView ivDone7;
  @BindView(R.id.ivDone8)
  ImageView ivDone8;
  @BindView(R.id.ivDone9)
  ImageView ivDone9;
  @BindView(R.id.ivDone10)
  ImageView ivDone10;
  /**
   * Arrows between steps: a trip with id N activates ivArrow(N+1); there is no arrow after the
   * last step, id 10.
   */
  @BindView(R.id.ivArrow1)
  ImageView ivArrow1;
  @BindView(R.id.ivArrow2)
  ImageView ivArrow2;
  @BindView(R.id.ivArrow3)
  ImageView ivArrow3;
  @BindView(R.id.ivArrow4)
  ImageView ivArrow4;
  @BindView(R.id.ivArrow5)
  ImageView ivArrow5;
  @BindView(R.id.ivArrow6)
  ImageView ivArrow6;
  @BindView(R.id.ivArrow7)
  ImageView ivArrow7;
  @BindView(R.id.ivArrow8)
  ImageView ivArrow8;
  @BindView(R.id.ivArrow9)
  ImageView ivArrow9;
  @BindView(R.id.ivArrow10)
  ImageView ivArrow10;
  /**
   * Step labels: a trip with id N returns tv(N+1) to the plain colour and highlights tv(N+2), so
   * the highlight points at the next step to do.
   */
  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.tv2)
  TextView tv2;
  @BindView(R.id.tv3)
  TextView tv3;
  @BindView(R.id.tv4)
  TextView tv4;
  @BindView(R.id.tv5)
  TextView tv5;
  @BindView(R.id.tv6)
  TextView tv6;
  @BindView(R.id.tv7)
  TextView tv7;
  @BindView(R.id.tv8)
  TextView tv8;
  @BindView(R.id.tv9)
  TextView tv9;
  @BindView(R.id.tv10)
  TextView tv10;
  @BindView(R.id.tv11)
  TextView tv11;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_tripvisit);
    // Binding must follow setContentView, since the views are looked up in the layout just set.
    ButterKnife.bind(this);

    preferences = new LocalRepoImpl(this);

    // The toolbar's first child serves as its back control.
    toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
    toolbar.setTitle(R.string.trip_visit);
    updateToolbar(toolbar);
  }


  @Override
  protected View getView() {
    return null;
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The check counts stored entries, not distinct ids, so it means the whole journey is done
    // only when each id from 0 to 10 is stored once.
    if (preferences.getTrips().size() == 11) {
      preferences.clearTrips();
      // Recreating rebuilds the screen from the layout, so the icons, arrows and label colours set
      // by earlier passes go back to their defaults, and the next onResume finds an empty list.
      clearSelection();
    } else {
      // Entries are applied in list order, and later ones overwrite label colours. With ids 0 then
      // 1, case 0 highlights tv2, then case 1 resets tv2 and highlights tv3; with 1 then 0, the
      // highlight ends on tv2.
      for (Trip trip : preferences.getTrips()) {
        switch (trip.getId()) {
          case 0:
            ivArrow1.setImageResource(R.drawable.ic_arrow1_active);
            // SRC_IN keeps the arrow's shape and paints all of it in the primary colour.
            ivArrow1.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);
            tv2.setTextColor(Constants.colorPrimaryNabwy);
            tv1.setTextColor(Color.parseColor("#FF4A4A4A"));
            ivDone0.setVisibility(View.VISIBLE);
            break;

          case 1:
            ivArrow2.setImageResource(R.drawable.ic_arrow2_active);
            ivArrow2.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);
            tv2.setTextColor(Color.parseColor("#FF4A4A4A"));
            tv3.setTextColor(Constants.colorPrimaryNabwy);
            ivDone1.setVisibility(View.VISIBLE);
            break;

          case 2:
            ivArrow3.setImageResource(R.drawable.ic_arrow3_active);
            ivArrow3.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);
            tv3.setTextColor(Color.parseColor("#FF4A4A4A"));
            tv4.setTextColor(Constants.colorPrimaryNabwy);
            ivDone2.setVisibility(View.VISIBLE);
            break;

          case 3:

            ivArrow4.setImageResource(R.drawable.ic_arrow4_active);
            ivArrow4.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);
            tv4.setTextColor(Color.parseColor("#FF4A4A4A"));
            tv5.setTextColor(Constants.colorPrimaryNabwy);

            ivDone3.setVisibility(View.VISIBLE);
            break;

          case 4:
            ivArrow5.setImageResource(R.drawable.ic_arrow5_active);
            ivArrow5.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);
            tv5.setTextColor(Color.parseColor("#FF4A4A4A"));
            tv6.setTextColor(Constants.colorPrimaryNabwy);
            ivDone4.setVisibility(View.VISIBLE);
            break;

          case 5:
            // Arrows 6 to 10 reuse the drawables of arrows 3 to 5 in turn.
            ivArrow6.setImageResource(R.drawable.ic_arrow3_active);
            ivArrow6.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);
            tv6.setTextColor(Color.parseColor("#FF4A4A4A"));
            tv7.setTextColor(Constants.colorPrimaryNabwy);

            ivDone5.setVisibility(View.VISIBLE);
            break;

          case 6:
            ivArrow7.setImageResource(R.drawable.ic_arrow4_active);
            ivArrow7.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);
            tv7.setTextColor(Color.parseColor("#FF4A4A4A"));
            tv8.setTextColor(Constants.colorPrimaryNabwy);

            ivDone6.setVisibility(View.VISIBLE);
            break;
          case 7:
            ivArrow8.setImageResource(R.drawable.ic_arrow5_active);
            ivArrow8.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);
            tv8.setTextColor(Color.parseColor("#FF4A4A4A"));
            tv9.setTextColor(Constants.colorPrimaryNabwy);

            ivDone7.setVisibility(View.VISIBLE);
            break;
          case 8:
            ivArrow9.setImageResource(R.drawable.ic_arrow3_active);
            ivArrow9.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);
            tv9.setTextColor(Color.parseColor("#FF4A4A4A"));
            tv10.setTextColor(Constants.colorPrimaryNabwy);

            ivDone8.setVisibility(View.VISIBLE);

            break;

          case 9:
            ivArrow10.setImageResource(R.drawable.ic_arrow4_active);
            ivArrow10.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);
            tv10.setTextColor(Color.parseColor("#FF4A4A4A"));
            tv11.setTextColor(Constants.colorPrimaryNabwy);

            ivDone9.setVisibility(View.VISIBLE);

            break;


          case 10:
            // The last step has no arrow or following label, so only its done mark changes.
            ivDone10.setVisibility(View.VISIBLE);
            break;
        }
      }
    }
  }

  /**
   * Resets the marks by recreating the activity instead of undoing each view change.
   */
  private void clearSelection() {
    recreate();
  }

  @OnClick({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3
      , R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10})
  public void onViewClicked(View view) {
    Intent intent = new Intent(this, TripDetailsActivity.class);

    // Maps the tapped button to the trip entry at the same index; for example, btn4 sends
    // Trip.TRIP_ITEMS[4]. The click binding lists only these eleven ids, so every intent started
    // below carries a trip.
    switch (view.getId()) {
      case R.id.btn0:
        intent.putExtra("trip", Trip.TRIP_ITEMS[0]);
        break;
      case R.id.btn1:
        intent.putExtra("trip", Trip.TRIP_ITEMS[1]);
        break;
      case R.id.btn2:
        intent.putExtra("trip", Trip.TRIP_ITEMS[2]);
        break;
      case R.id.btn3:
        intent.putExtra("trip", Trip.TRIP_ITEMS[3]);
        break;
      case R.id.btn4:
        intent.putExtra("trip", Trip.TRIP_ITEMS[4]);
        break;
      case R.id.btn5:
        intent.putExtra("trip", Trip.TRIP_ITEMS[5]);
        break;
      case R.id.btn6:
        intent.putExtra("trip", Trip.TRIP_ITEMS[6]);
        break;
      case R.id.btn7:
        intent.putExtra("trip", Trip.TRIP_ITEMS[7]);
        break;
      case R.id.btn8:
        intent.putExtra("trip", Trip.TRIP_ITEMS[8]);
        break;
      case R.id.btn9:
        intent.putExtra("trip", Trip.TRIP_ITEMS[9]);
        break;
      case R.id.btn10:
        intent.putExtra("trip", Trip.TRIP_ITEMS[10]);
        break;
    }
    startActivity(intent);
  }
}
