package com.gardanor.alharamain.ui.content.makka;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

/**
 * The three kinds of Hajj. Each opens HijjListActivity with its "position" (1 ifrad, 2 tamattu,
 * 3 qiran: the variant the Hajj screens pick their lists by), its name as "tittle" and its
 * description as "desc".
 */
public class HajjManskActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hajj_mansk);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_hajj);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
    }

    @OnClick({R.id.btn_ifrad, R.id.btn_tamattu, R.id.btn_qiran})
    public void onViewClicked(View view) {
        int position = view.getId() == R.id.btn_ifrad ? 1 : view.getId() == R.id.btn_tamattu ? 2 : 3;
        startActivity(new Intent(this, HijjListActivity.class)
                .putExtra("position", position)
                .putExtra("tittle", getResources().getStringArray(R.array.hajj_types)[position - 1])
                .putExtra("desc", getResources().getStringArray(R.array.hajj_types_desc)[position - 1]));
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Hajj rituals screen";
    }
}
