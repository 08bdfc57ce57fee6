/*
 * Shows a map image and fourteen cards, where tapping a card highlights it and shows its matching
 * map, and tapping the highlighted card again goes back to the blank map. The selected field holds
 * the shown card's index, or zero for none, and disply compares each tap against it to choose
 * between selecting and clearing. Card colour carries the state: all white means nothing is
 * chosen, while a choice turns the other thirteen grey and leaves the chosen one white.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

public class MakkaEmaraActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.btn1)
    CardView btn1;
    @BindView(R.id.btn2)
    CardView btn2;
    @BindView(R.id.btn3)
    CardView btn3;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn4)
    CardView btn4;
    @BindView(R.id.btn5)
    CardView btn5;
    @BindView(R.id.btn6)
    CardView btn6;
    @BindView(R.id.btn7)
    CardView btn7;
    @BindView(R.id.btn8)
    CardView btn8;
    @BindView(R.id.btn9)
    CardView btn9;
    @BindView(R.id.btn10)
    CardView btn10;
    @BindView(R.id.btn11)
    CardView btn11;
    @BindView(R.id.btn12)
    CardView btn12;
    @BindView(R.id.btn13)
    CardView btn13;
    @BindView(R.id.btn14)
    CardView btn14;
    /**
     * White is used both for every card when nothing is chosen and for the one highlighted card.
     */
    @BindColor(R.color.white)
    int whiteColor;
    @BindColor(R.color.unselect_card)
    int unselectedColor;
    /**
     * Index 1 to 14 of the card whose map is shown, or zero when none is.
     */
    private int selected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makka_emara);
        // Binding must follow setContentView, since views are looked up in the layout just set;
        // the toolbar and text calls below would otherwise meet null fields.
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        // Clears the toolbar's own title; the heading text goes into tvTittle instead.
        toolbar.setTitle("");
        tvTittle.setText(R.string.text_kabaa_history_desc);
        // getChildAt(0) returns null when the toolbar has no children, so this line needs the
        // toolbar to hold at least one child by now or it fails with a null reference.
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Toggles the card at index: a new index is stored, every card greyed, then that card whitened
     * with its map; the already stored index resets selected to zero with all-white cards.
     * Example: with selected 3, a tap on card 5 gives selected 5 with only card 5 white; a second
     * tap on 5 gives selected 0 and the blank map.
     */
    private void disply(int index) {
        if (selected != index) {
            this.selected = index;
            // Greying all cards must come before select(index), which whitens just the one card;
            // in the other order the chosen card would end grey too.
            select();
            select(index);
        } else {
            this.selected = 0;
            unSelect();
        }
    }

    /**
     * Whitens the card for index and shows its map; an index outside 1 to 14 matches no case and
     * changes nothing.
     */
    private void select(int index) {
        switch (index) {
            case 1:
                btn1.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map1);
                break;
            case 2:
                btn2.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map2);

                break;
            case 3:
                btn3.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map3);

                break;
            case 4:
                btn4.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map4);

                break;
            case 5:
                btn5.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map5);

                break;
            case 6:
                btn6.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map6);

                break;
            case 7:
                btn7.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map7);

                break;
            case 8:
                btn8.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map8);

                break;
            case 9:
                btn9.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map9);

                break;
            case 10:
                btn10.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map10);

                break;
            case 11:
                btn11.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map11);

                break;
            case 12:
                btn12.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map12);

                break;
            case 13:
                btn13.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map13);

                break;
            case 14:
                btn14.setCardBackgroundColor(whiteColor);
                ivImg.setImageResource(R.drawable.ic_maaka_map14);

                break;
        }

    }

    @Override
    protected View getView() {
        return null;
    }

    /**
     * Fixed name this screen reports through the BaseActivity override.
     */
    @Override
    public String screenName() {
        return "The grand mosque expansions screen";
    }

    /**
     * No-argument handler for the back button; it shares its name with the card handler and is
     * told apart by its parameter list.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {

        onBackPressed();
    }

    /**
     * One handler for all fourteen cards; the switch maps each card id to its index, so the id
     * list and the cases must stay in step when a card is added.
     */
    @OnClick({R.id.btn1, R.id.btn10, R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9})
    public void onViewClicked(View view) {
        // Resets to the blank map and all-white cards before disply runs, so on the toggle-off
        // path the reset simply happens twice.
        unSelect();
        switch (view.getId()) {
            case R.id.btn1:
                disply(1);
                break;
            case R.id.btn10:
                disply(10);

                break;

            case R.id.btn11:
                disply(11);
                break;

            case R.id.btn12:
                disply(12);
                break;

            case R.id.btn13:
                disply(13);
                break;

            case R.id.btn14:
                disply(14);
                break;

            case R.id.btn2:
                disply(2);
                break;

            case R.id.btn3:
                disply(3);
                break;

            case R.id.btn4:
                disply(4);
                break;

            case R.id.btn5:
                disply(5);
                break;

            case R.id.btn6:
                disply(6);
                break;

            case R.id.btn7:
                disply(7);
                break;

            case R.id.btn8:
                disply(8);
                break;

            case R.id.btn9:
                disply(9);
                break;
        }
    }

    /**
     * Clears the shown choice to the blank map with every card white; it leaves selected alone,
     * which disply sets.
     */
    private void unSelect() {
        ivImg.setImageResource(R.drawable.ic_kaaba_map_blank);
        btn1.setCardBackgroundColor(whiteColor);
        btn2.setCardBackgroundColor(whiteColor);
        btn3.setCardBackgroundColor(whiteColor);
        btn4.setCardBackgroundColor(whiteColor);
        btn5.setCardBackgroundColor(whiteColor);
        btn6.setCardBackgroundColor(whiteColor);
        btn7.setCardBackgroundColor(whiteColor);
        btn8.setCardBackgroundColor(whiteColor);
        btn9.setCardBackgroundColor(whiteColor);
        btn10.setCardBackgroundColor(whiteColor);
        btn11.setCardBackgroundColor(whiteColor);
        btn12.setCardBackgroundColor(whiteColor);
        btn13.setCardBackgroundColor(whiteColor);
        btn14.setCardBackgroundColor(whiteColor);
    }  private void select() {
        // Greys every card as the first step of showing a choice; select(index) then whitens the
        // chosen one, and the image is left unchanged here.
        btn1.setCardBackgroundColor(unselectedColor);
        btn2.setCardBackgroundColor(unselectedColor);
        btn3.setCardBackgroundColor(unselectedColor);
        btn4.setCardBackgroundColor(unselectedColor);
        btn5.setCardBackgroundColor(unselectedColor);
        btn6.setCardBackgroundColor(unselectedColor);
        btn7.setCardBackgroundColor(unselectedColor);
        btn8.setCardBackgroundColor(unselectedColor);
        btn9.setCardBackgroundColor(unselectedColor);
        btn10.setCardBackgroundColor(unselectedColor);
        btn11.setCardBackgroundColor(unselectedColor);
        btn12.setCardBackgroundColor(unselectedColor);
        btn13.setCardBackgroundColor(unselectedColor);
        btn14.setCardBackgroundColor(unselectedColor);
    }
}
