/*
 * Connects AddAdTimeChooseActivity's view fields and click handlers to the views of its layout.
 * bind looks up each view by id in source, casts it into the matching target field and, for
 * clickable views, attaches a listener. Those listeners forward either to onViewClicked, which
 * tells views apart by id, or to one of the 24 per-hour handlers, which take no argument. unbind
 * sets the same fields back to null. bind has to run after the content view is set, so that every
 * lookup finds its view, and before any handler or scroll callback reads a field.
 */
package com.brarivo.gobackdoor.activity.mine.adOld;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.view.StickyScrollView;

/**
 * T can be the activity or any subclass of it. Every field written here is package-visible on the
 * activity, and a class in the same package can only assign those fields through that visibility.
 */
public class AddAdTimeChooseActivity$$ViewBinder<T extends AddAdTimeChooseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the layout in one fixed order. findRequiredView throws when an id is missing
   * from source, and the description string, which names the field and any method, goes into that
   * error. A renamed or deleted layout id therefore fails at bind time, not on a later tap. The
   * one local view variable is reused for every lookup, so each listener must be attached before
   * view is reassigned to the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ll_back feeds both a field and a click method, so its description lists both. For this id,
    // onViewClicked finishes the activity.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Each debounced click turns off every debouncing listener until the main thread runs the step
    // that turns them back on. A second tap in that window is dropped, on this view or on any
    // other view bound here. A fast double tap on a group toggle therefore runs once. Running it
    // twice would flip the group back to where it started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked switches on its id, so every view routed to that
        // method needs its own distinct id.
        target.onViewClicked(p0);
      }
    });
    // The title has no click binding. initView writes its text after bind returns.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // On tv_right, onViewClicked only logs the 24 hour flags.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For ll_check_all, onViewClicked clears all seven group flags and then toggles each group.
    // That always ends with every hour checked.
    view = finder.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onViewClicked'");
    target.llCheckAll = finder.castView(view, R.id.ll_check_all, "field 'llCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSuspension and tvSuspension are the icon and label of the floating bar. The scroll
    // listener rewrites the label, and a tap on the bar reads it back to choose a group, so both
    // fields must be set before any scroll or tap.
    view = finder.findRequiredView(source, R.id.iv_suspension, "field 'ivSuspension'");
    target.ivSuspension = finder.castView(view, R.id.iv_suspension, "field 'ivSuspension'");
    view = finder.findRequiredView(source, R.id.tv_suspension, "field 'tvSuspension'");
    target.tvSuspension = finder.castView(view, R.id.tv_suspension, "field 'tvSuspension'");
    // A tap on the floating bar toggles the group whose label the bar shows at that moment.
    view = finder.findRequiredView(source, R.id.ll_suspensionbar, "field 'llSuspensionbar' and method 'onViewClicked'");
    target.llSuspensionbar = finder.castView(view, R.id.ll_suspensionbar, "field 'llSuspensionbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity sets its scroll listener on this view in initView, which runs after bind, so
    // this field must not be null by then.
    view = finder.findRequiredView(source, R.id.stickyScrollView, "field 'stickyScrollView'");
    target.stickyScrollView = finder.castView(view, R.id.stickyScrollView, "field 'stickyScrollView'");
    // Each of the 24 hour rows calls its own handler, not onViewClicked, so the method bound here
    // fixes the hour index. Wiring a row to the wrong method would flip another hour's flag and
    // icon.
    view = finder.findRequiredView(source, R.id.ll_time_00, "field 'llTime00' and method 'onLlTime00Clicked'");
    target.llTime00 = finder.castView(view, R.id.ll_time_00, "field 'llTime00'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is not passed on, because the handler already names its own icon and
        // index.
        target.onLlTime00Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_01, "field 'llTime01' and method 'onLlTime01Clicked'");
    target.llTime01 = finder.castView(view, R.id.ll_time_01, "field 'llTime01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime01Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_02, "field 'llTime02' and method 'onLlTime02Clicked'");
    target.llTime02 = finder.castView(view, R.id.ll_time_02, "field 'llTime02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime02Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_03, "field 'llTime03' and method 'onLlTime03Clicked'");
    target.llTime03 = finder.castView(view, R.id.ll_time_03, "field 'llTime03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime03Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_04, "field 'llTime04' and method 'onLlTime04Clicked'");
    target.llTime04 = finder.castView(view, R.id.ll_time_04, "field 'llTime04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime04Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_05, "field 'llTime05' and method 'onLlTime05Clicked'");
    target.llTime05 = finder.castView(view, R.id.ll_time_05, "field 'llTime05'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime05Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_06, "field 'llTime06' and method 'onLlTime06Clicked'");
    target.llTime06 = finder.castView(view, R.id.ll_time_06, "field 'llTime06'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime06Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_07, "field 'llTime07' and method 'onLlTime07Clicked'");
    target.llTime07 = finder.castView(view, R.id.ll_time_07, "field 'llTime07'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime07Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_08, "field 'llTime08' and method 'onLlTime08Clicked'");
    target.llTime08 = finder.castView(view, R.id.ll_time_08, "field 'llTime08'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime08Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_09, "field 'llTime09' and method 'onLlTime09Clicked'");
    target.llTime09 = finder.castView(view, R.id.ll_time_09, "field 'llTime09'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime09Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_10, "field 'llTime10' and method 'onLlTime10Clicked'");
    target.llTime10 = finder.castView(view, R.id.ll_time_10, "field 'llTime10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime10Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_11, "field 'llTime11' and method 'onLlTime11Clicked'");
    target.llTime11 = finder.castView(view, R.id.ll_time_11, "field 'llTime11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime11Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_12, "field 'llTime12' and method 'onLlTime12Clicked'");
    target.llTime12 = finder.castView(view, R.id.ll_time_12, "field 'llTime12'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime12Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_13, "field 'llTime13' and method 'onLlTime13Clicked'");
    target.llTime13 = finder.castView(view, R.id.ll_time_13, "field 'llTime13'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime13Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_14, "field 'llTime14' and method 'onLlTime14Clicked'");
    target.llTime14 = finder.castView(view, R.id.ll_time_14, "field 'llTime14'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime14Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_15, "field 'llTime15' and method 'onLlTime15Clicked'");
    target.llTime15 = finder.castView(view, R.id.ll_time_15, "field 'llTime15'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime15Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_16, "field 'llTime16' and method 'onLlTime16Clicked'");
    target.llTime16 = finder.castView(view, R.id.ll_time_16, "field 'llTime16'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime16Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_17, "field 'llTime17' and method 'onLlTime17Clicked'");
    target.llTime17 = finder.castView(view, R.id.ll_time_17, "field 'llTime17'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime17Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_18, "field 'llTime18' and method 'onLlTime18Clicked'");
    target.llTime18 = finder.castView(view, R.id.ll_time_18, "field 'llTime18'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime18Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_19, "field 'llTime19' and method 'onLlTime19Clicked'");
    target.llTime19 = finder.castView(view, R.id.ll_time_19, "field 'llTime19'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime19Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_20, "field 'llTime20' and method 'onLlTime20Clicked'");
    target.llTime20 = finder.castView(view, R.id.ll_time_20, "field 'llTime20'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime20Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_21, "field 'llTime21' and method 'onLlTime21Clicked'");
    target.llTime21 = finder.castView(view, R.id.ll_time_21, "field 'llTime21'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime21Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_22, "field 'llTime22' and method 'onLlTime22Clicked'");
    target.llTime22 = finder.castView(view, R.id.ll_time_22, "field 'llTime22'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime22Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_23, "field 'llTime23' and method 'onLlTime23Clicked'");
    target.llTime23 = finder.castView(view, R.id.ll_time_23, "field 'llTime23'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTime23Clicked();
      }
    });
    // The 24 check icons get no listener. They are only repainted by the hour, group, bar and
    // select-all paths. bind finishes before any click is handled, so hour rows wired above can
    // rely on these fields being set.
    view = finder.findRequiredView(source, R.id.iv_check_00, "field 'ivCheck00'");
    target.ivCheck00 = finder.castView(view, R.id.iv_check_00, "field 'ivCheck00'");
    view = finder.findRequiredView(source, R.id.iv_check_01, "field 'ivCheck01'");
    target.ivCheck01 = finder.castView(view, R.id.iv_check_01, "field 'ivCheck01'");
    view = finder.findRequiredView(source, R.id.iv_check_02, "field 'ivCheck02'");
    target.ivCheck02 = finder.castView(view, R.id.iv_check_02, "field 'ivCheck02'");
    view = finder.findRequiredView(source, R.id.iv_check_03, "field 'ivCheck03'");
    target.ivCheck03 = finder.castView(view, R.id.iv_check_03, "field 'ivCheck03'");
    view = finder.findRequiredView(source, R.id.iv_check_04, "field 'ivCheck04'");
    target.ivCheck04 = finder.castView(view, R.id.iv_check_04, "field 'ivCheck04'");
    view = finder.findRequiredView(source, R.id.iv_check_05, "field 'ivCheck05'");
    target.ivCheck05 = finder.castView(view, R.id.iv_check_05, "field 'ivCheck05'");
    view = finder.findRequiredView(source, R.id.iv_check_06, "field 'ivCheck06'");
    target.ivCheck06 = finder.castView(view, R.id.iv_check_06, "field 'ivCheck06'");
    view = finder.findRequiredView(source, R.id.iv_check_07, "field 'ivCheck07'");
    target.ivCheck07 = finder.castView(view, R.id.iv_check_07, "field 'ivCheck07'");
    view = finder.findRequiredView(source, R.id.iv_check_08, "field 'ivCheck08'");
    target.ivCheck08 = finder.castView(view, R.id.iv_check_08, "field 'ivCheck08'");
    view = finder.findRequiredView(source, R.id.iv_check_09, "field 'ivCheck09'");
    target.ivCheck09 = finder.castView(view, R.id.iv_check_09, "field 'ivCheck09'");
    view = finder.findRequiredView(source, R.id.iv_check_10, "field 'ivCheck10'");
    target.ivCheck10 = finder.castView(view, R.id.iv_check_10, "field 'ivCheck10'");
    view = finder.findRequiredView(source, R.id.iv_check_11, "field 'ivCheck11'");
    target.ivCheck11 = finder.castView(view, R.id.iv_check_11, "field 'ivCheck11'");
    view = finder.findRequiredView(source, R.id.iv_check_12, "field 'ivCheck12'");
    target.ivCheck12 = finder.castView(view, R.id.iv_check_12, "field 'ivCheck12'");
    view = finder.findRequiredView(source, R.id.iv_check_13, "field 'ivCheck13'");
    target.ivCheck13 = finder.castView(view, R.id.iv_check_13, "field 'ivCheck13'");
    view = finder.findRequiredView(source, R.id.iv_check_14, "field 'ivCheck14'");
    target.ivCheck14 = finder.castView(view, R.id.iv_check_14, "field 'ivCheck14'");
    view = finder.findRequiredView(source, R.id.iv_check_15, "field 'ivCheck15'");
    target.ivCheck15 = finder.castView(view, R.id.iv_check_15, "field 'ivCheck15'");
    view = finder.findRequiredView(source, R.id.iv_check_16, "field 'ivCheck16'");
    target.ivCheck16 = finder.castView(view, R.id.iv_check_16, "field 'ivCheck16'");
    view = finder.findRequiredView(source, R.id.iv_check_17, "field 'ivCheck17'");
    target.ivCheck17 = finder.castView(view, R.id.iv_check_17, "field 'ivCheck17'");
    view = finder.findRequiredView(source, R.id.iv_check_18, "field 'ivCheck18'");
    target.ivCheck18 = finder.castView(view, R.id.iv_check_18, "field 'ivCheck18'");
    view = finder.findRequiredView(source, R.id.iv_check_19, "field 'ivCheck19'");
    target.ivCheck19 = finder.castView(view, R.id.iv_check_19, "field 'ivCheck19'");
    view = finder.findRequiredView(source, R.id.iv_check_20, "field 'ivCheck20'");
    target.ivCheck20 = finder.castView(view, R.id.iv_check_20, "field 'ivCheck20'");
    view = finder.findRequiredView(source, R.id.iv_check_21, "field 'ivCheck21'");
    target.ivCheck21 = finder.castView(view, R.id.iv_check_21, "field 'ivCheck21'");
    view = finder.findRequiredView(source, R.id.iv_check_22, "field 'ivCheck22'");
    target.ivCheck22 = finder.castView(view, R.id.iv_check_22, "field 'ivCheck22'");
    view = finder.findRequiredView(source, R.id.iv_check_23, "field 'ivCheck23'");
    target.ivCheck23 = finder.castView(view, R.id.iv_check_23, "field 'ivCheck23'");
    // Group header icons. Their fields must be set before any row tap, because setIVCheckState may
    // repaint them.
    // All group icons share onViewClicked and are told apart by view id.
    view = finder.findRequiredView(source, R.id.iv_section_weehours, "field 'ivSectionWeeHours' and method 'onViewClicked'");
    target.ivSectionWeeHours = finder.castView(view, R.id.iv_section_weehours, "field 'ivSectionWeeHours'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_section_morning, "field 'ivSectionMorning' and method 'onViewClicked'");
    target.ivSectionMorning = finder.castView(view, R.id.iv_section_morning, "field 'ivSectionMorning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_section_forenoon, "field 'ivSectionForenoon' and method 'onViewClicked'");
    target.ivSectionForenoon = finder.castView(view, R.id.iv_section_forenoon, "field 'ivSectionForenoon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_section_noon, "field 'ivSectionNoon' and method 'onViewClicked'");
    target.ivSectionNoon = finder.castView(view, R.id.iv_section_noon, "field 'ivSectionNoon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_section_afternoon, "field 'ivSectionAfternoon' and method 'onViewClicked'");
    target.ivSectionAfternoon = finder.castView(view, R.id.iv_section_afternoon, "field 'ivSectionAfternoon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_section_forenight, "field 'ivSectionForenight' and method 'onViewClicked'");
    target.ivSectionForenight = finder.castView(view, R.id.iv_section_forenight, "field 'ivSectionForenight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_section_night, "field 'ivSectionNight' and method 'onViewClicked'");
    target.ivSectionNight = finder.castView(view, R.id.iv_section_night, "field 'ivSectionNight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer refers to its
   * views. The click listeners stay on the views, and each still holds target through its closure.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llCheckAll = null;
    target.ivSuspension = null;
    target.tvSuspension = null;
    target.llSuspensionbar = null;
    // Only the field is cleared. The scroll listener that the activity set on this view stays
    // attached.
    target.stickyScrollView = null;
    target.llTime00 = null;
    target.llTime01 = null;
    target.llTime02 = null;
    target.llTime03 = null;
    target.llTime04 = null;
    target.llTime05 = null;
    target.llTime06 = null;
    target.llTime07 = null;
    target.llTime08 = null;
    target.llTime09 = null;
    target.llTime10 = null;
    target.llTime11 = null;
    target.llTime12 = null;
    target.llTime13 = null;
    target.llTime14 = null;
    target.llTime15 = null;
    target.llTime16 = null;
    target.llTime17 = null;
    target.llTime18 = null;
    target.llTime19 = null;
    target.llTime20 = null;
    target.llTime21 = null;
    target.llTime22 = null;
    target.llTime23 = null;
    target.ivCheck00 = null;
    target.ivCheck01 = null;
    target.ivCheck02 = null;
    target.ivCheck03 = null;
    target.ivCheck04 = null;
    target.ivCheck05 = null;
    target.ivCheck06 = null;
    target.ivCheck07 = null;
    target.ivCheck08 = null;
    target.ivCheck09 = null;
    target.ivCheck10 = null;
    target.ivCheck11 = null;
    target.ivCheck12 = null;
    target.ivCheck13 = null;
    target.ivCheck14 = null;
    target.ivCheck15 = null;
    target.ivCheck16 = null;
    target.ivCheck17 = null;
    target.ivCheck18 = null;
    target.ivCheck19 = null;
    target.ivCheck20 = null;
    target.ivCheck21 = null;
    target.ivCheck22 = null;
    target.ivCheck23 = null;
    target.ivSectionWeeHours = null;
    target.ivSectionMorning = null;
    target.ivSectionForenoon = null;
    target.ivSectionNoon = null;
    target.ivSectionAfternoon = null;
    target.ivSectionForenight = null;
    target.ivSectionNight = null;
  }
}
