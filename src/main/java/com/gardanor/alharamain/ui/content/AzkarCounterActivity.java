/*
 * Runs a free tap counter. Each call to onCounterClicked adds one to an in-memory count and shows
 * it on the round button, formatted for the app's chosen language. The options menu offers a reset
 * that sets the count back to zero through a dialog callback. The Haram masjed type swaps the
 * button drawables and text colour.
 */
package com.gardanor.alharamain.ui.content;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.util.Locale;

public class AzkarCounterActivity extends BaseActivity {
    @BindView(R.id.btnCounter)
    Button btnCounter;
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    /**
     * Held only in memory; nothing here writes it to saved state, so every new instance of the
     * activity starts again at 0.
     */
    private int currentCount = 0;

    private NumberFormat nf;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewCounter)
    View viewCounterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azkar_counter);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_azkar_counter);
        setSupportActionBar(toolbar);
        toolbar.getChildAt(0).setOnClickListener(v -> {
            onBackPressed();
        });
        LocaleHelperImpl localeHelperImpl = LocaleHelperImpl.getInstance(this);
        LocalRepo localRepo = new LocalRepoImpl(this);
        // Builds the formatter from the language code, so counts render with that locale's digits
        // and grouping; for example, 1234 shows as "1,234" under "en".
        nf = NumberFormat.getInstance(new Locale(localeHelperImpl.getLanguage().getCode()));
        btnCounter.setText(nf.format(0));
        if (localRepo.getMsjedType() == Constants.MASJED_HARAM) {
            viewCounterButton.setBackgroundResource(R.drawable.circle_white_border_bold_makka);
            btnCounter.setBackgroundResource(R.drawable.circle_white_border_makka);
            btnCounter.setTextColor(Constants.colorPrimaryMakka);
        }
        createOptionsMenu(R.menu.azkar);
    }

    @Override
    protected View getView() {
        return content;
    }

    /**
     * The view argument is unused. Each call shows the new total, so after three calls the button
     * reads nf.format(3).
     */
    public void onCounterClicked(View view) {
        currentCount++;
        btnCounter.setText(nf.format(currentCount));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.actionReset:
                // The count is cleared only inside the callback passed to the dialog, not at the
                // moment the menu item is chosen.
                DialogUtil.showAlertDialog(this, R.string.message_reset, (dialog, which) -> {
                    currentCount = 0;
                    btnCounter.setText(nf.format(0));
                });
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String screenName() {
        return "Azkar Counter Screen";
    }
}
