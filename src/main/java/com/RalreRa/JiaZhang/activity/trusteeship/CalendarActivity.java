/*
 * Builds a selectable month-by-month calendar from the serialized afternoon data in the launching
 * intent, lets the user pick days, and then hands the picks back. initData reads the intent
 * extras, enables or hides the weekday and select-all controls, and calls initGetData. initGetData
 * turns each month into a MonthEntity of DateEntity cells, binds them to a MonthAdapter and syncs
 * the headers through isSelect. Single-day taps arrive through onMonthClick, and weekday headers
 * and select-all through onClickView and AllSelect; each of these flips cell types between 0 and 8
 * in the shared monthList and refreshes the adapter. Submitting finishes the screen and posts
 * monthList on the default EventBus.
 */
package com.RalreRa.JiaZhang.activity.trusteeship;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.adapter.MonthAdapter;
import com.RalreRa.JiaZhang.model.CaledarModel;
import com.RalreRa.JiaZhang.model.DateEntity;
import com.RalreRa.JiaZhang.model.MonthEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as the adapter's child-click listener in initCalendarRv, so taps on day cells come
 * back through onMonthClick.
 */
public class CalendarActivity extends BasicActivity implements MonthAdapter.OnMonthChildClickListener {

    @BindView(R.id.rv_calendar)
    RecyclerView mRvCalendar;
    /**
     * Per-weekday header state, true when that weekday is treated as fully selected and its header
     * shows the highlighted style. onMonthClick and isSelect set these by comparing counts, the
     * header clicks set them directly, and together they decide isAllSelect.
     */
    private boolean isAllMonday;
    private boolean isAllTuesday;
    private boolean isAllWednesday;
    private boolean isAllFriday;
    private boolean isAllThursday;
    /**
     * Scratch counters of type-8 cells per weekday. Each use resets the counter to 0 before
     * counting, so a value only matters inside the method that fills it.
     */
    private int SelectMonday;
    private int SelectTuesday;
    private int SelectWednesday;
    private int SelectThursday;
    private int SelectFriday;
    /**
     * Kept equal to the conjunction of the five weekday flags. AllSelect reads it to decide
     * between clearing and filling every choosable cell.
     */
    private boolean isAllSelect;
    /**
     * Overwritten for each month in initGetData, so once it ends these hold the values of the last
     * entry in month_arr.
     */
    private int year;
    /**
     * The single cell model for the screen. It is passed to the adapter, mutated in place by every
     * handler before notifyDataSetChanged, and posted as the result on submit.
     */
    private List<MonthEntity> monthList = new ArrayList<>();
    private int month;
    @BindView(R.id.tv_Mondy)
    TextView tv_Mondy;
    @BindView(R.id.tv_Tuesday)
    TextView tv_Tuesday;
    @BindView(R.id.tv_Wednesday)
    TextView tv_Wednesday;
    @BindView(R.id.tv_Thursday)
    TextView tv_Thursday;
    @BindView(R.id.tv_Friday)
    TextView tv_Friday;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private String msg;
    private CaledarModel.DataBean.AfternoonBean afternoonBean;
    /**
     * Totals of days per weekday whose is_choose is 1, summed over all months in initGetData and
     * never reset. A weekday counts as fully selected when its type-8 cell count equals this
     * total.
     */
    private int MondayCount;
    private int TuesdayCount;
    private int WednesdayCount;
    private int ThursdayCount;
    private int FridayCount;
    /**
     * Copied from the bean's can_selected. It stays 0 when no bean was passed, which disables the
     * weekday headers and hides select-all.
     */
    private int can_select;
    /**
     * Defaults to 0 when the extra is absent, so a missing extra takes the paid mapping in
     * initGetData.
     */
    private int is_ToBePaid;
    private int is_notbuy;
    /**
     * Created in initCalendarRv. Every click handler calls notifyDataSetChanged on it, so clicks
     * depend on initGetData having run first.
     */
    private MonthAdapter adapter;
    private Handler handler = new Handler();

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);//进入退出动画(进入动画,退出动画)
        back();
        setTitle("日历");

        is_notbuy = getIntent().getIntExtra("is_notbuy", 0); //是否购买了晚托  0：未购买 1：已购买
        is_ToBePaid = getIntent().getIntExtra("is_ToBePaid", 0); //是否待支付 0：已支付 1：待支付
        // initGetData reads month_arr from this bean, so the launching intent is expected to
        // supply it.
        afternoonBean = (CaledarModel.DataBean.AfternoonBean) getIntent().getSerializableExtra("afternoon");
        if (afternoonBean != null) {
            can_select = afternoonBean.getCan_selected(); //是否可选 0：不可选 1：可选
        }

        // Both branches set each of the five headers and select-all explicitly, so their state
        // comes from can_select alone.
        if (can_select == 0) {
            tv_Mondy.setEnabled(false);
            tv_Tuesday.setEnabled(false);
            tv_Wednesday.setEnabled(false);
            tv_Thursday.setEnabled(false);
            tv_Friday.setEnabled(false);
            tv_right.setVisibility(View.GONE);
        } else {
            tv_Mondy.setEnabled(true);
            tv_Tuesday.setEnabled(true);
            tv_Wednesday.setEnabled(true);
            tv_Thursday.setEnabled(true);
            tv_Friday.setEnabled(true);
            tv_right.setVisibility(View.VISIBLE);
        }
        // Runs after can_select is known, because initCalendarRv hands can_select to the adapter.
        initGetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the
        // headers and onClickView work only after this call.
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so that this closing transition uses the mirror of the
        // entry animation pair set in initData.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);//进入退出动画(进入动画,退出动画)
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when this instance is registered, so destroying the screen is harmless
        // when it never subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.btn_submit, R.id.tv_Thursday, R.id.tv_Tuesday, R.id.tv_Wednesday, R.id.tv_Mondy, R.id.tv_Friday, R.id.tv_right})
    void onClickView(View view) {
        switch (view.getId()) {
            // finish() only schedules the close, so the post below still runs. Subscribers receive
            // monthList with its current cell types, where 8 marks the picked days.
            case R.id.btn_submit:
                finish();
                EventBus.getDefault().post(monthList);
                break;
            case R.id.tv_right:
                // AllSelect sets every flag and isAllSelect itself; the recomputation after the
                // switch then yields the same value.
                AllSelect();
                break;
            case R.id.tv_Thursday:
                // Thursday toggle. If the header is already fully selected, every Thursday cell of
                // type 8 in every month goes back to 0; otherwise every Thursday cell of type 0
                // becomes 8. Cells of type 1 or 4 are never touched. Thursday is matched by zhou
                // 4, the value parsed from the day's week string.
                SelectThursday = 0;
                if (isAllThursday) {//已全选
                    // The flag drops to false only inside the loop, so it needs at least one
                    // type-8 Thursday cell to clear.
                    for (int i = 0; i < monthList.size(); i++) {
                        List<DateEntity> list = monthList.get(i).getList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getType() == 8 && list.get(j).getZhou() == 4) {
                                isAllThursday = false;
                                SelectThursday = 0;
                                monthList.get(i).getList().get(j).setType(0);
                            }
                        }
                    }
                } else {
                    // The flag turns true only inside the loop, so at least one cell must flip.
                    // For example, with no type-0 Thursday cells left, isAllThursday stays false
                    // and the header keeps its plain style.
                    for (int i = 0; i < monthList.size(); i++) {
                        List<DateEntity> list = monthList.get(i).getList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getType() == 0 && list.get(j).getZhou() == 4) {
                                SelectThursday++;
                                isAllThursday = true;
                                monthList.get(i).getList().get(j).setType(8);
                            }
                        }
                    }
                }
                // Highlighted colours mean fully selected. The plain pair is the same style that
                // AllSelect and isSelect use for unselected headers.
                if (isAllThursday) {
                    tv_Thursday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
                    tv_Thursday.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tv_Thursday.setTextColor(getResources().getColor(R.color.color282828));
                    tv_Thursday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
                }
                // The label follows the five flags, and isAllSelect is set to match them after
                // the switch.
                if (isAllFriday && isAllThursday && isAllMonday && isAllTuesday && isAllWednesday) {
                    tv_right.setText("取消全选");
                } else {
                    tv_right.setText("全选");
                }
                break;
            // Same toggle as Thursday, applied to cells whose zhou is 2.
            case R.id.tv_Tuesday:
                SelectTuesday = 0;
                if (isAllTuesday) {//已全选
                    for (int i = 0; i < monthList.size(); i++) {
                        List<DateEntity> list = monthList.get(i).getList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getType() == 8 && list.get(j).getZhou() == 2) {
                                isAllTuesday = false;
                                SelectTuesday = 0;
                                monthList.get(i).getList().get(j).setType(0);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < monthList.size(); i++) {
                        List<DateEntity> list = monthList.get(i).getList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getType() == 0 && list.get(j).getZhou() == 2) {
                                SelectTuesday++;
                                isAllTuesday = true;
                                monthList.get(i).getList().get(j).setType(8);
                            }
                        }
                    }
                }
                if (isAllTuesday) {
                    tv_Tuesday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
                    tv_Tuesday.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tv_Tuesday.setTextColor(getResources().getColor(R.color.color282828));
                    tv_Tuesday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
                }
                if (isAllFriday && isAllThursday && isAllMonday && isAllTuesday && isAllWednesday) {
                    tv_right.setText("取消全选");
                } else {
                    tv_right.setText("全选");
                }
                break;
            // Same toggle as Thursday, applied to cells whose zhou is 3.
            case R.id.tv_Wednesday:
                SelectWednesday = 0;
                if (isAllWednesday) {
                    for (int i = 0; i < monthList.size(); i++) {
                        List<DateEntity> list = monthList.get(i).getList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getType() == 8 && list.get(j).getZhou() == 3) {
                                isAllWednesday = false;
                                SelectWednesday = 0;
                                monthList.get(i).getList().get(j).setType(0);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < monthList.size(); i++) {
                        List<DateEntity> list = monthList.get(i).getList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getType() == 0 && list.get(j).getZhou() == 3) {
                                SelectWednesday++;
                                isAllWednesday = true;
                                monthList.get(i).getList().get(j).setType(8);
                            }
                        }
                    }
                }
                if (isAllWednesday) {
                    tv_Wednesday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
                    tv_Wednesday.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tv_Wednesday.setTextColor(getResources().getColor(R.color.color282828));
                    tv_Wednesday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
                }
                if (isAllFriday && isAllThursday && isAllMonday && isAllTuesday && isAllWednesday) {
                    tv_right.setText("取消全选");
                } else {
                    tv_right.setText("全选");
                }
                break;
            // Same toggle as Thursday, applied to cells whose zhou is 1.
            case R.id.tv_Mondy:
                SelectMonday = 0;
                if (isAllMonday) {
                    for (int i = 0; i < monthList.size(); i++) {
                        List<DateEntity> list = monthList.get(i).getList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getType() == 8 && list.get(j).getZhou() == 1) {
                                isAllMonday = false;
                                SelectMonday = 0;
                                monthList.get(i).getList().get(j).setType(0);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < monthList.size(); i++) {
                        List<DateEntity> list = monthList.get(i).getList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getType() == 0 && list.get(j).getZhou() == 1) {
                                SelectMonday++;
                                isAllMonday = true;
                                monthList.get(i).getList().get(j).setType(8);
                            }
                        }
                    }
                }
                if (isAllMonday) {
                    tv_Mondy.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
                    tv_Mondy.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tv_Mondy.setBackgroundColor(getResources().getColor(R.color.colorDivide));
                    tv_Mondy.setTextColor(getResources().getColor(R.color.color282828));
                }
                if (isAllFriday && isAllThursday && isAllMonday && isAllTuesday && isAllWednesday) {
                    tv_right.setText("取消全选");
                } else {
                    tv_right.setText("全选");
                }
                break;
            // Same toggle as Thursday, applied to cells whose zhou is 5.
            case R.id.tv_Friday:
                SelectFriday = 0;
                if (isAllFriday) {
                    for (int i = 0; i < monthList.size(); i++) {
                        List<DateEntity> list = monthList.get(i).getList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getType() == 8 && list.get(j).getZhou() == 5) {
                                isAllFriday = false;
                                SelectFriday = 0;
                                monthList.get(i).getList().get(j).setType(0);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < monthList.size(); i++) {
                        List<DateEntity> list = monthList.get(i).getList();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getType() == 0 && list.get(j).getZhou() == 5) {
                                SelectFriday++;
                                isAllFriday = true;
                                monthList.get(i).getList().get(j).setType(8);
                            }
                        }
                    }
                }
                if (isAllFriday) {
                    tv_Friday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
                    tv_Friday.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tv_Friday.setTextColor(getResources().getColor(R.color.color282828));
                    tv_Friday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
                }
                if (isAllFriday && isAllThursday && isAllMonday && isAllTuesday && isAllWednesday) {
                    tv_right.setText("取消全选");
                } else {
                    tv_right.setText("全选");
                }
                break;
        }
        isAllSelect = isAllFriday && isAllThursday && isAllMonday && isAllTuesday && isAllWednesday;
        // Redraws from monthList, whose entity types the branches above changed in place; the
        // submit case also reaches this line after finish().
        adapter.notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void AllSelect() {
        // Decides by isAllSelect rather than by the label text. When it is set, every type-8 cell
        // becomes 0 and all headers go plain; otherwise every type-0 cell becomes 8 and all
        // headers are highlighted. Padding cells (type 1) and blocked cells (type 4) keep their
        // type in both branches.
        if (isAllSelect) {
            tv_right.setText("全选");
            for (int i = 0; i < monthList.size(); i++) {
                for (int j = 0; j < monthList.get(i).getList().size(); j++) {
                    if (monthList.get(i).getList().get(j).getType() == 8) {
                        monthList.get(i).getList().get(j).setType(0);
                    }
                }
            }
            // Uses the same plain colour pair as the single-weekday handlers, so a later header
            // click shows a consistent style.
            tv_Mondy.setTextColor(getResources().getColor(R.color.color282828));
            tv_Mondy.setBackgroundColor(getResources().getColor(R.color.colorDivide));
            tv_Tuesday.setTextColor(getResources().getColor(R.color.color282828));
            tv_Tuesday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
            tv_Wednesday.setTextColor(getResources().getColor(R.color.color282828));
            tv_Wednesday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
            tv_Thursday.setTextColor(getResources().getColor(R.color.color282828));
            tv_Thursday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
            tv_Friday.setTextColor(getResources().getColor(R.color.color282828));
            tv_Friday.setBackgroundColor(getResources().getColor(R.color.colorDivide));

            // All six flags are reset together, so the next header click or day tap starts from a
            // state that matches the cleared cells.
            isAllSelect = false;
            isAllThursday = false;
            isAllMonday = false;
            isAllTuesday = false;
            isAllFriday = false;
            isAllWednesday = false;
        } else {
            tv_right.setText("取消全选");
            for (int i = 0; i < monthList.size(); i++) {
                for (int j = 0; j < monthList.get(i).getList().size(); j++) {
                    if (monthList.get(i).getList().get(j).getType() == 0) {
                        monthList.get(i).getList().get(j).setType(8);
                    }
                }
            }
            // Every header is highlighted without counting cells, whether or not its weekday has
            // any choosable days.
            tv_Mondy.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
            tv_Mondy.setTextColor(getResources().getColor(R.color.colorWhite));
            tv_Tuesday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
            tv_Tuesday.setTextColor(getResources().getColor(R.color.colorWhite));
            tv_Wednesday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
            tv_Wednesday.setTextColor(getResources().getColor(R.color.colorWhite));
            tv_Thursday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
            tv_Thursday.setTextColor(getResources().getColor(R.color.colorWhite));
            tv_Friday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
            tv_Friday.setTextColor(getResources().getColor(R.color.colorWhite));

            // These flags are set without counting, so a weekday with zero choosable days also
            // reads as fully selected afterwards.
            isAllSelect = true;
            isAllThursday = true;
            isAllMonday = true;
            isAllTuesday = true;
            isAllFriday = true;
            isAllWednesday = true;
        }
        // One refresh after the whole pass over monthList, rather than one per changed cell.
        adapter.notifyDataSetChanged();
    }

    private void initGetData() {
        // Builds one MonthEntity per entry of month_arr, in that order. Each entry needs at least
        // one day, because the padding count is read from its first day.
        for (int i = 0; i < afternoonBean.getMonth_arr().size(); i++) {
            List<DateEntity> list = new ArrayList<>();
            MonthEntity entity = new MonthEntity();

            //是否为空行，第一排
            int parseInt = Integer.parseInt(afternoonBean.getMonth_arr().get(i).getDays().get(0).getWeek());//1(周一).....7(周日)
            // The padding count equals the first day's week value, with 7 mapped to 0. Example: a
            // month whose first day has week "3" gets three type-1 cells before it.
            if (parseInt == 7) {
                parseInt = 0;
            }
            // Padding cells carry only type 1; no date, zhou or price is set, so the weekday loops
            // never match them as 0 or 8.
            for (int j = 0; j < parseInt; j++) {//第一行空行
                DateEntity dateEntity = new DateEntity();
                dateEntity.setType(1);
                list.add(dateEntity);
            }

            // Cells for real days follow the padding, so a day's index in list is its position in
            // days plus the padding count.
            List<CaledarModel.DataBean.AfternoonBean.MonthArrBean.DaysBean> days = afternoonBean.getMonth_arr().get(i).getDays();
            for (int j = 0; j < afternoonBean.getMonth_arr().get(i).getDays().size(); j++) {
                // A day adds one to a weekday total only when its week string is "1" to "5" and
                // is_choose is 1, so weekend and blocked days never count. For example, a month
                // with four choosable Mondays and one blocked Monday adds 4 to MondayCount.
                if (days.get(j).getWeek().equals("1") && days.get(j).getIs_choose() == 1) {
                    MondayCount++;
                }
                if (days.get(j).getWeek().equals("2") && days.get(j).getIs_choose() == 1) {
                    TuesdayCount++;
                }
                if (days.get(j).getWeek().equals("3") && days.get(j).getIs_choose() == 1) {
                    WednesdayCount++;
                }
                if (days.get(j).getWeek().equals("4") && days.get(j).getIs_choose() == 1) {
                    ThursdayCount++;
                }
                if (days.get(j).getWeek().equals("5") && days.get(j).getIs_choose() == 1) {
                    FridayCount++;
                }

                DateEntity dateEntity = new DateEntity();
                // The day and week strings go through Integer.parseInt, so a non-numeric value
                // throws NumberFormatException and stops the build.
                dateEntity.setDate(Integer.parseInt(days.get(j).getDay()));
                // parentPos records the month index i, linking the cell back to its MonthEntity in
                // monthList.
                dateEntity.setParentPos(i);
                // Paid mapping. A day with is_choose 0 becomes type 4, labelled in priority order:
                // course, then afternoon, then public holiday, otherwise empty. A choosable day
                // becomes type 8 only when is_selected is 1.
                if (is_ToBePaid == 0) { //已支付
                    if (days.get(j).getIs_choose() == 0) { //不可选
                        if (days.get(j).getIs_course() == 1) {//个性化
                            dateEntity.setDesc("个性化");
                        } else if (days.get(j).getIs_afternoon() == 1) {//晚托
                            dateEntity.setDesc("晚托");
                        } else if (days.get(j).getIs_publicholi() == 1) {//公假
                            dateEntity.setDesc("公假");
                        } else {
                            dateEntity.setDesc("");
                        }
                        // Type 4 is never matched by the toggles, which only flip 0 and 8, so
                        // these days cannot be picked on this screen.
                        dateEntity.setType(4);
                    } else {
                        // When is_selected is not 1, no type or description is set here, and the
                        // cell keeps whatever a new DateEntity holds.
                        if (days.get(j).getIs_selected() == 1) { //是否已经选中 0：未选中 1：选中
                            dateEntity.setType(8);
                            dateEntity.setDesc("");
                        }
                    }
                } else { //待支付
                    // Awaiting-payment mapping checks is_selected before is_choose. For example, a
                    // day with is_selected 1 and is_choose 0 becomes type 8 here, but type 4 in
                    // the paid branch above.
                    if (days.get(j).getIs_selected() == 1) { //是否已经选中 0：未选中 1：选中
                        dateEntity.setType(8);
                    } else if (days.get(j).getIs_choose() == 0) { //不可选
                        if (days.get(j).getIs_course() == 1) {//个性化
                            dateEntity.setDesc("个性化");
                        } else if (days.get(j).getIs_afternoon() == 1) {//晚托
                            dateEntity.setDesc("晚托");
                        } else if (days.get(j).getIs_publicholi() == 1) {//公假
                            dateEntity.setDesc("公假");
                        } else {
                            dateEntity.setDesc("");
                        }
                        dateEntity.setType(4);
                    } else {
                        // Type 0 is the only type that the tap, header and select-all handlers
                        // turn into 8.
                        dateEntity.setType(0);
                        dateEntity.setDesc("");
                    }
                }
                // The header handlers and isSelect match cells by this value, and only values 1 to
                // 5 have a header.
                dateEntity.setZhou(Integer.parseInt(days.get(j).getWeek()));//星期
                dateEntity.setIs_extra(days.get(j).getIs_extra());
                dateEntity.setPrice(days.get(j).getPrice());
                list.add(dateEntity);
            }
            year = Integer.parseInt(afternoonBean.getMonth_arr().get(i).getYear());
            month = Integer.parseInt(afternoonBean.getMonth_arr().get(i).getMonth());
            // The title joins the parsed numbers, so a leading zero in the month string is
            // dropped: "03" becomes 3.
            entity.setTitle(year + "年" + month + "月");
            entity.setYear(year);
            entity.setMonth(month);
            entity.setList(list);
            monthList.add(entity);
        }
        // initCalendarRv runs before isSelect so the adapter exists; isSelect then sets each
        // header and the select-all label from the cells already typed 8.
        initCalendarRv();
        isSelect();

    }

    private void initCalendarRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvCalendar.setLayoutManager(manager);
        // Vertical list of months. The adapter is given monthList itself, so in-place type changes
        // appear after notifyDataSetChanged.
        adapter = new MonthAdapter(this, monthList, can_select);
        adapter.setChildClickListener(this);
        mRvCalendar.setAdapter(adapter);
    }

    @Override
    public void onMonthClick(int monthPos, int dayPos) {

        // Only types 0 and 8 toggle. A tap on a padding or blocked cell leaves its type alone but
        // still re-evaluates the headers below.
        if (monthList.get(monthPos).getList().get(dayPos).getType() == 0) {
            monthList.get(monthPos).getList().get(dayPos).setType(8);
        } else if (monthList.get(monthPos).getList().get(dayPos).getType() == 8) {
            monthList.get(monthPos).getList().get(dayPos).setType(0);
        }

        // Recounts from scratch across all months instead of adjusting by one, so the result stays
        // right after header or select-all changes. At most one of the five blocks runs because
        // zhou holds a single value; for weekend cells only the select-all state below is
        // re-evaluated.
        if (monthList.get(monthPos).getList().get(dayPos).getZhou() == 1) {//如果点击的是周一
            SelectMonday = 0;
            for (int k = 0; k < monthList.size(); k++) {
                List<DateEntity> list = monthList.get(k).getList();
                for (int l = 0; l < list.size(); l++) {
                    if (list.get(l).getType() == 8 && list.get(l).getZhou() == 1) {
                        SelectMonday++;
                    }
                }
            }
            // Example: MondayCount is 8. After a tap that leaves 7 Mondays typed 8, 7 != 8, so
            // isAllMonday turns false and the header goes plain; tapping the eighth Monday
            // restores it.
            if (SelectMonday == MondayCount) {
                isAllMonday = true;
                tv_Mondy.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
                tv_Mondy.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                isAllMonday = false;
                tv_Mondy.setBackgroundColor(getResources().getColor(R.color.colorDivide));
                tv_Mondy.setTextColor(getResources().getColor(R.color.color282828));
            }
        }
        // Same recount as Monday, for cells with zhou 2, compared against TuesdayCount.
        if (monthList.get(monthPos).getList().get(dayPos).getZhou() == 2) {//如果点击的是周二
            SelectTuesday = 0;
            for (int k = 0; k < monthList.size(); k++) {
                List<DateEntity> list = monthList.get(k).getList();
                for (int l = 0; l < list.size(); l++) {
                    if (list.get(l).getType() == 8 && list.get(l).getZhou() == 2) {
                        SelectTuesday++;
                    }
                }
            }
            if (SelectTuesday == TuesdayCount) {
                isAllTuesday = true;
                tv_Tuesday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
                tv_Tuesday.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                isAllTuesday = false;
                tv_Tuesday.setTextColor(getResources().getColor(R.color.color282828));
                tv_Tuesday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
            }
        }
        // Same recount as Monday, for cells with zhou 3, compared against WednesdayCount.
        if (monthList.get(monthPos).getList().get(dayPos).getZhou() == 3) {//如果点击的是周三
            SelectWednesday = 0;
            for (int k = 0; k < monthList.size(); k++) {
                List<DateEntity> list = monthList.get(k).getList();
                for (int l = 0; l < list.size(); l++) {
                    if (list.get(l).getType() == 8 && list.get(l).getZhou() == 3) {
                        SelectWednesday++;
                    }
                }
            }
            if (SelectWednesday == WednesdayCount) {
                isAllWednesday = true;
                tv_Wednesday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
                tv_Wednesday.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                isAllWednesday = false;
                tv_Wednesday.setTextColor(getResources().getColor(R.color.color282828));
                tv_Wednesday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
            }
        }

        // Same recount as Monday, for cells with zhou 4, compared against ThursdayCount.
        if (monthList.get(monthPos).getList().get(dayPos).getZhou() == 4) {//如果点击的是周四
            SelectThursday = 0;
            for (int k = 0; k < monthList.size(); k++) {
                List<DateEntity> list = monthList.get(k).getList();
                for (int l = 0; l < list.size(); l++) {
                    if (list.get(l).getType() == 8 && list.get(l).getZhou() == 4) {
                        SelectThursday++;
                    }
                }
            }
            if (SelectThursday == ThursdayCount) {
                isAllThursday = true;
                tv_Thursday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
                tv_Thursday.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                isAllThursday = false;
                tv_Thursday.setTextColor(getResources().getColor(R.color.color282828));
                tv_Thursday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
            }
        }
        // Same recount as Monday, for cells with zhou 5, compared against FridayCount.
        if (monthList.get(monthPos).getList().get(dayPos).getZhou() == 5) {//如果点击的是周五
            SelectFriday = 0;
            for (int k = 0; k < monthList.size(); k++) {
                List<DateEntity> list = monthList.get(k).getList();
                for (int l = 0; l < list.size(); l++) {
                    if (list.get(l).getType() == 8 && list.get(l).getZhou() == 5) {
                        SelectFriday++;
                    }
                }
            }
            if (SelectFriday == FridayCount) {
                isAllFriday = true;
                tv_Friday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
                tv_Friday.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                isAllFriday = false;
                tv_Friday.setTextColor(getResources().getColor(R.color.color282828));
                tv_Friday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
            }
        }

        // Sets isAllSelect and the label together, so AllSelect's next decision matches what the
        // button shows.
        if (isAllFriday && isAllThursday && isAllMonday && isAllTuesday && isAllWednesday) {
            isAllSelect = true;
            tv_right.setText("取消全选");
        } else {
            tv_right.setText("全选");
            isAllSelect = false;
        }

        // A single refresh covers both the toggled cell and any header change.
        adapter.notifyDataSetChanged();

    }

    /**
     * 判断是否全选了
     */
    public void isSelect() {
        // Derives all five flags from the current cell types rather than from earlier state. It is
        // called from initGetData once the cells and adapter exist, so the headers reflect days
        // already marked is_selected.
        SelectMonday = 0;
        for (int i = 0; i < monthList.size(); i++) {
            List<DateEntity> list = monthList.get(i).getList();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getType() == 8 && list.get(j).getZhou() == 1) {
                    SelectMonday++;
                }
            }
        }
        // Edge case: a weekday with no choosable days has a total of 0, and with no type-8 cells
        // of that weekday 0 == 0, so its flag starts true and its header starts highlighted.
        if (SelectMonday == MondayCount) {
            isAllMonday = true;
            tv_Mondy.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
            tv_Mondy.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            isAllMonday = false;
            tv_Mondy.setBackgroundColor(getResources().getColor(R.color.colorDivide));
            tv_Mondy.setTextColor(getResources().getColor(R.color.color282828));
        }
        SelectTuesday = 0;
        for (int i = 0; i < monthList.size(); i++) {
            List<DateEntity> list = monthList.get(i).getList();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getType() == 8 && list.get(j).getZhou() == 2) {
                    SelectTuesday++;
                }
            }
        }
        // Same comparison as Monday, using zhou 2 and TuesdayCount.
        if (SelectTuesday == TuesdayCount) {
            isAllTuesday = true;
            tv_Tuesday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
            tv_Tuesday.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            isAllTuesday = false;
            tv_Tuesday.setTextColor(getResources().getColor(R.color.color282828));
            tv_Tuesday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
        }
        SelectWednesday = 0;
        for (int i = 0; i < monthList.size(); i++) {
            List<DateEntity> list = monthList.get(i).getList();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getType() == 8 && list.get(j).getZhou() == 3) {
                    SelectWednesday++;
                }
            }
        }
        // Same comparison as Monday, using zhou 3 and WednesdayCount.
        if (SelectWednesday == WednesdayCount) {
            isAllWednesday = true;
            tv_Wednesday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
            tv_Wednesday.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            isAllWednesday = false;
            tv_Wednesday.setTextColor(getResources().getColor(R.color.color282828));
            tv_Wednesday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
        }
        SelectThursday = 0;
        for (int i = 0; i < monthList.size(); i++) {
            List<DateEntity> list = monthList.get(i).getList();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getType() == 8 && list.get(j).getZhou() == 4) {
                    SelectThursday++;
                }
            }
        }
        // Same comparison as Monday, using zhou 4 and ThursdayCount.
        if (SelectThursday == ThursdayCount) {
            isAllThursday = true;
            tv_Thursday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
            tv_Thursday.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            isAllThursday = false;
            tv_Thursday.setTextColor(getResources().getColor(R.color.color282828));
            tv_Thursday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
        }
        SelectFriday = 0;
        for (int i = 0; i < monthList.size(); i++) {
            List<DateEntity> list = monthList.get(i).getList();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getType() == 8 && list.get(j).getZhou() == 5) {
                    SelectFriday++;
                }
            }
        }
        // Same comparison as Monday, using zhou 5 and FridayCount.
        if (SelectFriday == FridayCount) {
            isAllFriday = true;
            tv_Friday.setBackgroundColor(getResources().getColor(R.color.color6c81f0));
            tv_Friday.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            isAllFriday = false;
            tv_Friday.setTextColor(getResources().getColor(R.color.color282828));
            tv_Friday.setBackgroundColor(getResources().getColor(R.color.colorDivide));
        }

        // The label shows the cancel text only when all five weekdays start fully selected, and
        // isAllSelect is kept in step with it for AllSelect.
        if (isAllFriday && isAllThursday && isAllMonday && isAllTuesday && isAllWednesday) {
            isAllSelect = true;
            tv_right.setText("取消全选");
        } else {
            tv_right.setText("全选");
            isAllSelect = false;
        }

    }
}
