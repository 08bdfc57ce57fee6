/*
 * Shows a detail page for an Exp passed in the intent and opens a map screen for one of four
 * places. onCreate loads three fixed images with Picasso, titles the toolbar from the Exp and
 * sizes six text views from a stored font setting. onViewClicked builds a MapPoints for the
 * pressed button and hands it to DisplayLocationActivity. The first button uses the Exp's own
 * coordinates and the other three use fixed ones.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Exp;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.ui.places.DisplayLocationActivity;
import com.squareup.picasso.Picasso;

public class Btn10Activity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;

    LocalRepo localRepo;
    /**
     * Set from the launching intent in onCreate. Both onCreate and onViewClicked read it without a
     * null check, so the extra must be present.
     */
    Exp exp;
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

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btn10);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        exp = (Exp) getIntent().getSerializableExtra("exp");

        // Picasso loads these in the background and fills each view when its download ends.
        Picasso.get().load("https://media.example/api/containers/gallery/download/35@1x.png").into(iv1);
        Picasso.get().load("https://media.example/api/containers/gallery/download/5@1x.png").into(iv2);
        Picasso.get().load("https://media.example/api/containers/gallery/download/30@1x.png").into(iv3);

        // getTitle is also passed to getString below, so it holds a string resource id, not text.
        toolbar.setTitle(exp.getTitle());
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        updateToolbar(toolbar);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension's pixel result;
        // getDescFont therefore gives a dimension resource id, and it is read once per view.
        tv1.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv2.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv3.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv4.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv5.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv6.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));

    }

    @OnClick({R.id.btn_location1, R.id.btn_location2, R.id.btn_location3, R.id.btn_location4})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, DisplayLocationActivity.class);
        switch (view.getId()) {
            case R.id.btn_location1:
                intent.putExtra("map", new MapPoints(exp.getLat(), exp.getLng(), getString(exp.getTitle()), R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank));

                break;
            case R.id.btn_location2:
                // A fixed point: this button always sends latitude 24.468727 and longitude
                // 39.611370 whatever Exp was passed, and only the title comes from the Exp.
                intent.putExtra("map", new MapPoints(24.468727, 39.611370, getString(exp.getTitle()), R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank));

                break;
            case R.id.btn_location3:
                intent.putExtra("map", new MapPoints(24.469905, 39.610240, getString(exp.getTitle()), R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank));

                break;
            case R.id.btn_location4:
                intent.putExtra("map", new MapPoints(24.469880, 39.609405, getString(exp.getTitle()), R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank));
                break;
        }
        // Extras are matched by exact key, so the keys map and tittle must stay as the receiving
        // screen reads them.
        intent.putExtra("tittle", getString(exp.getTitle()));

        startActivity(intent);
    }
}
