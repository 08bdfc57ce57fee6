/*
 * Shows a detail page for an Exp passed in the intent, with eight images, a toolbar title and nine
 * text blocks sized by a stored font setting. Everything happens in onCreate after the views are
 * bound, and there are no click handlers.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Exp;
import com.squareup.picasso.Picasso;

public class Btn4Activity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;

    /**
     * Read from the intent in onCreate and used right away for the first image and the title, so
     * the exp extra must be present.
     */
    Exp exp;
    @BindView(R.id.iv8)
    ImageView iv8;
    LocalRepo localRepo;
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
        setContentView(R.layout.activity_btn4);
        ButterKnife.bind(this);
        // Fetched before localRepo is created, but the two do not depend on each other; only the
        // Exp must exist before the Picasso and toolbar calls below.
        exp = (Exp) getIntent().getSerializableExtra("exp");
        localRepo = new LocalRepoImpl(this);
        // Only iv1 depends on the Exp, through getImg; iv2 to iv8 always load the same fixed
        // addresses. Picasso fetches each one asynchronously, so the views fill in later.
        Picasso.get().load(exp.getImg()).into(iv1);
        Picasso.get().load("https://media.example/api/containers/gallery/download/39@1x.png").into(iv2);
        Picasso.get().load("https://media.example/api/containers/gallery/download/37@1x.png").into(iv3);
        Picasso.get().load("https://media.example/api/containers/gallery/download/12@1x.png").into(iv4);
        Picasso.get().load("https://media.example/api/containers/gallery/download/36@1x.png").into(iv5);
        Picasso.get().load("https://media.example/api/containers/gallery/download/11@1x.png").into(iv6);
        Picasso.get().load("https://media.example/api/containers/gallery/download/19@1x.png").into(iv7);
        Picasso.get().load("https://media.example/api/containers/gallery/download/15@1x.png").into(iv8);
        // getTitle goes straight to setTitle here. In Btn10Activity the same value is also passed
        // to getString, which takes a string resource id.
        toolbar.setTitle(exp.getTitle());
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        updateToolbar(toolbar);

        // Unit 0 means pixels, the same unit getDimension returns, so each text view gets the
        // stored dimension as is; getDescFont is read anew for each of the nine views.
        tv1.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv2.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv3.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv4.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv5.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv6.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv7.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv8.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
        tv9.setTextSize(0,getResources().getDimension(localRepo.getDescFont()));
    }
}
