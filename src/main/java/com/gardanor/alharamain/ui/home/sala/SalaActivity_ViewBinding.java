/*
 * Looks up SalaActivity's views by id and stores them in the activity's fields, attaches click
 * handlers, and reads a few resource values; unbind later reverses the view and listener part. The
 * constructor works through each id in a source view, casts the view when the field has a narrower
 * type, and assigns it to the activity. For clickable views it also keeps its own reference and
 * attaches a debouncing listener that forwards to onMoazenViewClicked or onViewClicked. unbind may
 * run once per instance: it nulls the activity's view fields and detaches all twenty listeners, so
 * the views stop calling into the activity.
 */
package com.gardanor.alharamain.ui.home.sala;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bugbattle.io.bugbattle.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so its creator can release everything it bound with a single unbind call;
 * construction does all the binding at once and leaves nothing lazy.
 */
public class SalaActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, and unbind uses null here
   * to detect a repeated call.
   */
  private SalaActivity target;

  /**
   * The twenty View fields from here down keep the clickable views so unbind can remove their
   * listeners. The back, next, Qibla and close buttons have no matching field on the activity, so
   * these are the only references to them.
   */
  private View ivAzanImgeView;

  private View tvAzanNameView;

  private View ivEqamaImgeView;

  private View tvEqamaNameView;

  private View ivNedaaImgeView;

  private View tvNedaaNameView;

  private View btnAzanAudioView;

  private View btnEqamaAudioView;

  private View btnNedaaAudioView;

  private View btnFajrView;

  private View btnShoroqView;

  private View btnDuhrView;

  private View btnAsrView;

  private View btnMaghrbView;

  private View btnEsshaView;

  private View viewImamView;

  private View btnBackView;

  private View btnNextView;

  private View btnQiblaView;

  private View btnCloseView;

  /**
   * Convenience entry point that searches the activity's whole window, using the decor view as the
   * root, so every id in the layout can be found.
   */
  public SalaActivity_ViewBinding(SalaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in order, and a missing id aborts the constructor with an exception. Each
   * description string, such as "field 'tvFajrTime'", only serves to name the failing field or
   * method in that error.
   */
  public SalaActivity_ViewBinding(final SalaActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is fetched into it, assigned to its fields, and
    // given a listener before the next lookup replaces it.
    View view;
    // This id is taken from a different R class than every later lookup, so that layout must
    // define it too or binding fails here.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    // findRequiredViewAsType both finds the view and checks it against the field's class. A layout
    // view of the wrong type fails here rather than later with a ClassCastException at first use.
    target.ivSalaImg = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.iv_sala_img, "field 'ivSalaImg'", ImageView.class);
    target.tvSalaTittle = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_sala_tittle, "field 'tvSalaTittle'", TextView.class);
    target.tvSalaTime = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_sala_time, "field 'tvSalaTime'", TextView.class);
    target.tvSalaTimezone = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_sala_timezone, "field 'tvSalaTimezone'", TextView.class);
    target.tvSalaDate = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_sala_date, "field 'tvSalaDate'", TextView.class);
    target.ivFajrImg = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.iv_fajr_img, "field 'ivFajrImg'", ImageView.class);
    target.tvFajrTittle = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_fajr_tittle, "field 'tvFajrTittle'", TextView.class);
    target.tvFajrTime = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_fajr_time, "field 'tvFajrTime'", TextView.class);
    target.ivShoroqImg = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.iv_shoroq_img, "field 'ivShoroqImg'", ImageView.class);
    target.tvShoroqTittle = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_shoroq_tittle, "field 'tvShoroqTittle'", TextView.class);
    target.tvShoroqTime = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_shoroq_time, "field 'tvShoroqTime'", TextView.class);
    target.ivDuhrImg = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.iv_duhr_img, "field 'ivDuhrImg'", ImageView.class);
    target.tvDuhrTittle = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_duhr_tittle, "field 'tvDuhrTittle'", TextView.class);
    target.tvDuhrTime = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_duhr_time, "field 'tvDuhrTime'", TextView.class);
    target.ivAsrImg = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.iv_asr_img, "field 'ivAsrImg'", ImageView.class);
    target.tvAsrTittle = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_asr_tittle, "field 'tvAsrTittle'", TextView.class);
    target.tvAsrTime = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_asr_time, "field 'tvAsrTime'", TextView.class);
    target.ivMaghrbImg = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.iv_maghrb_img, "field 'ivMaghrbImg'", ImageView.class);
    target.tvMaghrbTittle = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_maghrb_tittle, "field 'tvMaghrbTittle'", TextView.class);
    target.tvMaghrbTime = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_maghrb_time, "field 'tvMaghrbTime'", TextView.class);
    target.ivEsshaImg = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.iv_essha_img, "field 'ivEsshaImg'", ImageView.class);
    target.tvEsshaTittle = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_essha_tittle, "field 'tvEsshaTittle'", TextView.class);
    target.tvEsshaTime = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_essha_time, "field 'tvEsshaTime'", TextView.class);
    // Clickable views are fetched as plain Views first because three things need them: the typed
    // activity field, the binding's own field, and the listener.
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.iv_azan_imge, "field 'ivAzanImge' and method 'onMoazenViewClicked'");
    // castView checks the already-found view against CircleImageView and reports 'ivAzanImge' if
    // the type does not match.
    target.ivAzanImge = Utils.castView(view, com.gardanor.alharamain.R.id.iv_azan_imge, "field 'ivAzanImge'", CircleImageView.class);
    // Keeping the untyped reference here lets unbind detach the listener even after the activity
    // field has been nulled.
    ivAzanImgeView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable; unbind clears it for that reason. DebouncingOnClickListener lets through
    // the first click of a burst and drops the rapid repeats after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoazenViewClicked(v);
      }
    });
    // The name label and the image call the same handler, so the handler has to tell callers apart
    // by the View it receives, for example by its id.
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.tv_azan_name, "field 'tvAzanName' and method 'onMoazenViewClicked'");
    target.tvAzanName = Utils.castView(view, com.gardanor.alharamain.R.id.tv_azan_name, "field 'tvAzanName'", TextView.class);
    tvAzanNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoazenViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.iv_eqama_imge, "field 'ivEqamaImge' and method 'onMoazenViewClicked'");
    target.ivEqamaImge = Utils.castView(view, com.gardanor.alharamain.R.id.iv_eqama_imge, "field 'ivEqamaImge'", CircleImageView.class);
    ivEqamaImgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoazenViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.tv_eqama_name, "field 'tvEqamaName' and method 'onMoazenViewClicked'");
    target.tvEqamaName = Utils.castView(view, com.gardanor.alharamain.R.id.tv_eqama_name, "field 'tvEqamaName'", TextView.class);
    tvEqamaNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoazenViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.iv_nedaa_imge, "field 'ivNedaaImge' and method 'onMoazenViewClicked'");
    target.ivNedaaImge = Utils.castView(view, com.gardanor.alharamain.R.id.iv_nedaa_imge, "field 'ivNedaaImge'", CircleImageView.class);
    ivNedaaImgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoazenViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.tv_nedaa_name, "field 'tvNedaaName' and method 'onMoazenViewClicked'");
    target.tvNedaaName = Utils.castView(view, com.gardanor.alharamain.R.id.tv_nedaa_name, "field 'tvNedaaName'", TextView.class);
    tvNedaaNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoazenViewClicked(v);
      }
    });
    // The azan, eqama and nedaa audio buttons also route to onMoazenViewClicked, not to a handler
    // of their own; playback decisions happen in the activity based on the clicked view.
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_azan_audio, "field 'btnAzanAudio' and method 'onMoazenViewClicked'");
    target.btnAzanAudio = Utils.castView(view, com.gardanor.alharamain.R.id.btn_azan_audio, "field 'btnAzanAudio'", ImageView.class);
    btnAzanAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoazenViewClicked(v);
      }
    });
    // Container rows are bound without listeners; only their image, name and audio children, bound
    // just before and after, react to clicks.
    target.viewAzan = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.view_azan, "field 'viewAzan'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_eqama_audio, "field 'btnEqamaAudio' and method 'onMoazenViewClicked'");
    target.btnEqamaAudio = Utils.castView(view, com.gardanor.alharamain.R.id.btn_eqama_audio, "field 'btnEqamaAudio'", ImageView.class);
    btnEqamaAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoazenViewClicked(v);
      }
    });
    target.viewEqama = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.view_eqama, "field 'viewEqama'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_nedaa_audio, "field 'btnNedaaAudio' and method 'onMoazenViewClicked'");
    target.btnNedaaAudio = Utils.castView(view, com.gardanor.alharamain.R.id.btn_nedaa_audio, "field 'btnNedaaAudio'", ImageView.class);
    btnNedaaAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoazenViewClicked(v);
      }
    });
    target.viewNedaa = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.view_nedaa, "field 'viewNedaa'", LinearLayout.class);
    // The six prayer buttons, from fajr to essha, all share onViewClicked with back, next and
    // Qibla. Adding a button here means the activity's handler must also recognise its id.
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_fajr, "field 'btnFajr' and method 'onViewClicked'");
    // No cast is needed because the activity field is declared as a plain View, so any view type
    // in the layout is accepted for this id.
    target.btnFajr = view;
    btnFajrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_shoroq, "field 'btnShoroq' and method 'onViewClicked'");
    target.btnShoroq = view;
    btnShoroqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_duhr, "field 'btnDuhr' and method 'onViewClicked'");
    target.btnDuhr = view;
    btnDuhrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_asr, "field 'btnAsr' and method 'onViewClicked'");
    target.btnAsr = view;
    btnAsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_maghrb, "field 'btnMaghrb' and method 'onViewClicked'");
    target.btnMaghrb = view;
    btnMaghrbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_essha, "field 'btnEssha' and method 'onViewClicked'");
    target.btnEssha = view;
    btnEsshaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Imam image, name and audio button are bound without listeners, unlike their azan, eqama and
    // nedaa counterparts. Taps on them reach onMoazenViewClicked only through the view_imam
    // container bound below, and only if the children themselves do not consume the touch.
    target.moazenView = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.view_moazen, "field 'moazenView'");
    target.ivImamImge = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.iv_imam_imge, "field 'ivImamImge'", CircleImageView.class);
    target.tvImamName = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.tv_imam_name, "field 'tvImamName'", TextView.class);
    target.btnImamAudio = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.btn_imam_audio, "field 'btnImamAudio'", ImageView.class);
    // The imam container is the only layout-level view wired to onMoazenViewClicked.
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.view_imam, "field 'viewImam' and method 'onMoazenViewClicked'");
    target.viewImam = view;
    viewImamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoazenViewClicked(v);
      }
    });
    // Action-only binding: the description names just the method, and no activity field receives
    // the view.
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btnQibla, "method 'onViewClicked'");
    btnQiblaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Close is the only click bound to the no-argument onViewClicked overload, so the activity
    // cannot tell from this call which view was pressed.
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    // Colour and string values are resolved once, from the source view's context, at bind time.
    // Later theme or configuration changes are not picked up until a new binding is created.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns a resolved ARGB int and works across API levels, so
    // target.colorWhite is a plain int rather than a resource id.
    target.colorWhite = ContextCompat.getColor(context, com.gardanor.alharamain.R.color.white);
    target.colorPrimary = ContextCompat.getColor(context, com.gardanor.alharamain.R.color.primary);
    // Stored as a String that unbind leaves in place, together with the two colour ints; only view
    // references are cleared.
    target.moazenName = res.getString(com.gardanor.alharamain.R.string.text_moazen_name);
  }

  /**
   * Intended to be called once, when the activity's views are being torn down; any later access to
   * a bound view field on the activity then sees null.
   */
  @Override
  public void unbind() {
    SalaActivity target = this.target;
    // A second call, or a call on an instance whose target was already cleared, fails loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, so even if a later step throws, a repeated
    // call is still rejected by the check above.
    this.target = null;

    // Every view field set in the constructor is nulled, including the container rows that had no
    // listeners, so the activity holds no references to the old view tree.
    target.content = null;
    target.ivSalaImg = null;
    target.tvSalaTittle = null;
    target.tvSalaTime = null;
    target.tvSalaTimezone = null;
    target.tvSalaDate = null;
    target.ivFajrImg = null;
    target.tvFajrTittle = null;
    target.tvFajrTime = null;
    target.ivShoroqImg = null;
    target.tvShoroqTittle = null;
    target.tvShoroqTime = null;
    target.ivDuhrImg = null;
    target.tvDuhrTittle = null;
    target.tvDuhrTime = null;
    target.ivAsrImg = null;
    target.tvAsrTittle = null;
    target.tvAsrTime = null;
    target.ivMaghrbImg = null;
    target.tvMaghrbTittle = null;
    target.tvMaghrbTime = null;
    target.ivEsshaImg = null;
    target.tvEsshaTittle = null;
    target.tvEsshaTime = null;
    target.ivAzanImge = null;
    target.tvAzanName = null;
    target.ivEqamaImge = null;
    target.tvEqamaName = null;
    target.ivNedaaImge = null;
    target.tvNedaaName = null;
    target.btnAzanAudio = null;
    target.viewAzan = null;
    target.btnEqamaAudio = null;
    target.viewEqama = null;
    target.btnNedaaAudio = null;
    target.viewNedaa = null;
    target.btnFajr = null;
    target.btnShoroq = null;
    target.btnDuhr = null;
    target.btnAsr = null;
    target.btnMaghrb = null;
    target.btnEssha = null;
    target.moazenView = null;
    target.ivImamImge = null;
    target.tvImamName = null;
    target.btnImamAudio = null;
    target.viewImam = null;

    // Listeners are removed through the binding's own references, since the activity's fields are
    // already null and four of these views never had activity fields.
    ivAzanImgeView.setOnClickListener(null);
    ivAzanImgeView = null;
    tvAzanNameView.setOnClickListener(null);
    tvAzanNameView = null;
    ivEqamaImgeView.setOnClickListener(null);
    ivEqamaImgeView = null;
    tvEqamaNameView.setOnClickListener(null);
    tvEqamaNameView = null;
    ivNedaaImgeView.setOnClickListener(null);
    ivNedaaImgeView = null;
    tvNedaaNameView.setOnClickListener(null);
    tvNedaaNameView = null;
    btnAzanAudioView.setOnClickListener(null);
    btnAzanAudioView = null;
    btnEqamaAudioView.setOnClickListener(null);
    btnEqamaAudioView = null;
    btnNedaaAudioView.setOnClickListener(null);
    btnNedaaAudioView = null;
    btnFajrView.setOnClickListener(null);
    btnFajrView = null;
    btnShoroqView.setOnClickListener(null);
    btnShoroqView = null;
    btnDuhrView.setOnClickListener(null);
    btnDuhrView = null;
    btnAsrView.setOnClickListener(null);
    btnAsrView = null;
    btnMaghrbView.setOnClickListener(null);
    btnMaghrbView = null;
    btnEsshaView.setOnClickListener(null);
    btnEsshaView = null;
    viewImamView.setOnClickListener(null);
    viewImamView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnQiblaView.setOnClickListener(null);
    btnQiblaView = null;
    // This is the last reference held by the binding; afterwards the instance holds nothing and
    // can only throw if unbind is called again.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
