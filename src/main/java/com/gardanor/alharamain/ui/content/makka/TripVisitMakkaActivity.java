/*
 * Shows a 13-step journey in which each step button opens TripDetailsActivity with the matching
 * entry of Trip.TRIP_ITEMS_MAKKA. On every resume, the stored Makka trips are read from LocalRepo.
 * For each stored id from 0 to 12, the screen shows that step's done mark, activates the arrow to
 * the next step, greys the step's label and highlights the next label. When the stored list
 * reaches 13 entries it is cleared and the activity is recreated, so the journey display starts
 * over.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.content.Intent;
import android.graphics.Color;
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

public class TripVisitMakkaActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * btn0 through btn12 map, in order, to TRIP_ITEMS_MAKKA indices 0 through 12 in onViewClicked.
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
    @BindView(R.id.btn11)
    LinearLayout btn11;
    @BindView(R.id.btn12)
    LinearLayout btn12;
    /**
     * For a stored id n from 0 to 11, label tv(n+1) is set to the passed grey and tv(n+2) to the
     * Makka primary color. For example, id 3 greys tv4 and highlights tv5.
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
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv13)
    TextView tv13;
    /**
     * For stored id n from 0 to 11, ivArrow(n+1) gets an active drawable. Ids 0 and 1 use arrow1
     * and arrow2. After that the drawables cycle: ids 2, 5, 8 and 11 use arrow3, ids 3, 6 and 9
     * use arrow4, and ids 4, 7 and 10 use arrow5.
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
    @BindView(R.id.ivArrow11)
    ImageView ivArrow11;
    @BindView(R.id.ivArrow12)
    ImageView ivArrow12;
    /**
     * ivDone(n) becomes visible when id n is among the stored trips.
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
    @BindView(R.id.ivDone11)
    ImageView ivDone11;
    @BindView(R.id.ivDone12)
    ImageView ivDone12;
    /**
     * Created in onCreate and read in onResume, which the lifecycle always runs after onCreate.
     */
    private LocalRepo preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_visit_makka);
        ButterKnife.bind(this);
        preferences = new LocalRepoImpl(this);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        toolbar.setTitle(R.string.trip_umra);
        updateToolbar(toolbar);
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Umrah journey screen";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A list of exactly 13 entries is cleared and recreate() rebuilds the activity, whose new
        // onResume then reads the list again after the clear. The return skips the marking loop
        // for the instance being replaced. A size other than 13 goes straight to the loop.
        if (preferences.getMakkaTrips().size() == 13) {
            preferences.clearMakkaTrips();
            recreate();
            return;
        }
        // Items are applied in list order, and each id only sets views, never resets them, so
        // later ids win on shared labels. For example, ids [0, 1] leave tv2 grey and tv3
        // highlighted, while [1, 0] leave tv2 highlighted. Ids outside 0 to 12 match no case and
        // change nothing.
        for (Trip item : preferences.getMakkaTrips()) {
            switch (item.getId()) {
                case 0:
                    ivArrow1.setImageResource(R.drawable.ic_arrow1_active);
                    tv2.setTextColor(Constants.colorPrimaryMakka);
                    // The same fixed color marks every passed label in the cases below.
                    tv1.setTextColor(Color.parseColor("#FF4A4A4A"));
                    ivDone0.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    ivArrow2.setImageResource(R.drawable.ic_arrow2_active);
                    tv2.setTextColor(Color.parseColor("#FF4A4A4A"));
                    tv3.setTextColor(Constants.colorPrimaryMakka);
                    ivDone1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ivArrow3.setImageResource(R.drawable.ic_arrow3_active);
                    tv3.setTextColor(Color.parseColor("#FF4A4A4A"));
                    tv4.setTextColor(Constants.colorPrimaryMakka);
                    ivDone2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ivArrow4.setImageResource(R.drawable.ic_arrow4_active);
                    tv4.setTextColor(Color.parseColor("#FF4A4A4A"));
                    tv5.setTextColor(Constants.colorPrimaryMakka);
                    ivDone3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    ivArrow5.setImageResource(R.drawable.ic_arrow5_active);
                    tv5.setTextColor(Color.parseColor("#FF4A4A4A"));
                    tv6.setTextColor(Constants.colorPrimaryMakka);
                    ivDone4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    ivArrow6.setImageResource(R.drawable.ic_arrow3_active);
                    tv6.setTextColor(Color.parseColor("#FF4A4A4A"));
                    tv7.setTextColor(Constants.colorPrimaryMakka);
                    ivDone5.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    ivArrow7.setImageResource(R.drawable.ic_arrow4_active);
                    tv7.setTextColor(Color.parseColor("#FF4A4A4A"));
                    tv8.setTextColor(Constants.colorPrimaryMakka);
                    ivDone6.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    ivArrow8.setImageResource(R.drawable.ic_arrow5_active);
                    tv8.setTextColor(Color.parseColor("#FF4A4A4A"));
                    tv9.setTextColor(Constants.colorPrimaryMakka);
                    ivDone7.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    ivArrow9.setImageResource(R.drawable.ic_arrow3_active);
                    tv9.setTextColor(Color.parseColor("#FF4A4A4A"));
                    tv10.setTextColor(Constants.colorPrimaryMakka);
                    ivDone8.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    ivArrow10.setImageResource(R.drawable.ic_arrow4_active);
                    tv10.setTextColor(Color.parseColor("#FF4A4A4A"));
                    tv11.setTextColor(Constants.colorPrimaryMakka);
                    ivDone9.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    ivArrow11.setImageResource(R.drawable.ic_arrow5_active);
                    tv11.setTextColor(Color.parseColor("#FF4A4A4A"));
                    tv12.setTextColor(Constants.colorPrimaryMakka);
                    ivDone10.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    ivArrow12.setImageResource(R.drawable.ic_arrow3_active);
                    tv12.setTextColor(Color.parseColor("#FF4A4A4A"));
                    tv13.setTextColor(Constants.colorPrimaryMakka);
                    ivDone11.setVisibility(View.VISIBLE);
                    break;
                // The last step has no following arrow or label, so only its done mark is shown.
                case 12:
                    ivDone12.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @OnClick({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12})
    public void onViewClicked(View view) {
        // The intent is created before the switch, and each case adds the "trip" extra for its own
        // index.
        Intent intent = new Intent(this, TripDetailsActivity.class);
        switch (view.getId()) {
            case R.id.btn0:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[0]);
                break;
            case R.id.btn1:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[1]);
                break;
            case R.id.btn2:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[2]);
                break;
            case R.id.btn3:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[3]);
                break;
            case R.id.btn4:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[4]);
                // Only steps 4 and 7 also set the "counter" flag; other steps leave that extra
                // absent.
                intent.putExtra("counter", true);
                break;
            case R.id.btn5:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[5]);
                break;
            case R.id.btn6:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[6]);
                break;
            case R.id.btn7:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[7]);
                intent.putExtra("counter", true);
                break;
            case R.id.btn8:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[8]);
                break;
            case R.id.btn9:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[9]);
                break;
            case R.id.btn10:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[10]);
                break;
            case R.id.btn11:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[11]);
                break;
            case R.id.btn12:
                intent.putExtra("trip", Trip.TRIP_ITEMS_MAKKA[12]);
                break;
        }
        // Every id bound through @OnClick has a case, so the intent always carries a trip when it
        // is started here.
        startActivity(intent);
    }
}
