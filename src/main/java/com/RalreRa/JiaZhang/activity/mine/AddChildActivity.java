/*
 * Shows a form for adding a child to the logged-in user, checks the input, and posts it to the
 * server. initData loads the region tree and the default grade and class lists from
 * App.configuration. The pickers and the GetSchool event handler fill the shared id fields
 * (region_id, street_id, school_id, grade_id, class_id), and submitData later reads them. Choosing
 * a school fetches that school's own grade and class lists. For school_type "6" it also shows a
 * former-school row. A successful save replaces the user's student list, persists the user,
 * broadcasts MessageEventForUpdate and closes the screen.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.BasicActivity;
import com.RalreRa.JiaZhang.message.MessageEventForUpdate;
import com.RalreRa.JiaZhang.model.AddressPicker;
import com.RalreRa.JiaZhang.model.City;
import com.RalreRa.JiaZhang.model.ClassArr;
import com.RalreRa.JiaZhang.model.County;
import com.RalreRa.JiaZhang.model.GetSchoolModel;
import com.RalreRa.JiaZhang.model.GoodsCategory;
import com.RalreRa.JiaZhang.model.GradeAndClassModel;
import com.RalreRa.JiaZhang.model.GradeArr;
import com.RalreRa.JiaZhang.model.Province;
import com.RalreRa.JiaZhang.model.RegionArr;
import com.RalreRa.JiaZhang.model.RegionData;
import com.RalreRa.JiaZhang.model.SchoolArr;
import com.RalreRa.JiaZhang.model.StreetArr;
import com.RalreRa.JiaZhang.model.Student;
import com.RalreRa.JiaZhang.utils.LogUtils;
import com.RalreRa.JiaZhang.utils.OkHttp;
import com.RalreRa.JiaZhang.utils.SpUtils;
import com.RalreRa.JiaZhang.view.SearchSchoolDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddChildActivity extends BasicActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.rl_old_school)
    RelativeLayout rlOldSchool;
    @BindView(R.id.et_old_school)
    EditText etOldSchool;
    @BindView(R.id.tv_old_school)
    TextView tvOldSchool;
    /**
     * Options for the sex picker; submitData maps "男" to gender "1" and any other text to "2".
     */
    private String[] sex = new String[]{"男", "女"};
    /**
     * Replaced in initData by the configured region tree: each entry is a city holding regions,
     * and each region holds streets with their schools.
     */
    List<RegionData> regionDatas = new ArrayList<>();
    /**
     * Scratch lists that onSinglePickerStreet overwrites while building the picker tree; after a
     * build they hold the last city and region that were walked.
     */
    private List<StreetArr> streetArrs = new ArrayList<>();
    private List<RegionArr> regionArrs = new ArrayList<>();
    /**
     * Schools of the street last picked in the area picker; null if the picked street is null.
     * Read by onSinglePickerSchool.
     */
    private List<SchoolArr> schoolArrs = new ArrayList<>();
    /**
     * Start as the configured defaults; GetSchool replaces both with the chosen school's lists.
     * Picker positions index straight into them.
     */
    private List<GradeArr> gradeArrs = new ArrayList<>();
    private List<ClassArr> classArrs = new ArrayList<>();
    /**
     * Filled from the server's studentList on success with addAll, then handed to App.user as its
     * student list.
     */
    private List<Student> students = new ArrayList<>();
    private int gradeNumber;
    private int classNumber;
    /**
     * Carries error text from the network callbacks to tip_dialog_fail, which shows it in a toast.
     */
    private String msg = "";
    private Context context = AddChildActivity.this;
    /**
     * Sent as form fields by submitData; the empty defaults stay until the area picker or the
     * GetSchool event fills them.
     */
    private String region_id = "";
    private String street_id = "";
    private String school_id = "";
    /**
     * Null until a grade or class is picked; GetSchool sets both to "-1" whenever the school
     * changes.
     */
    private String grade_id, class_id;
    private String gender;

    @OnClick({R.id.rl_location, R.id.rl_school, R.id.rl_grade, R.id.rl_class, R.id.tv_grade, R.id.rl_sex, R.id.rl_old_school, R.id.back, R.id.btn_sign})
    public void onVeiwClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sex:
                // The current text is passed so the picker can open on the matching option.
                String currentSex = tvSex.getText().toString();
                onOptionPicker(tvSex, this, sex, currentSex);
                break;
            case R.id.rl_location:
                onSinglePickerStreet();
                break;
            case R.id.rl_school:
                // This case only opens the dialog, passing the street chosen in the area picker
                // (an empty string if none). tvSchool and school_id change later, in GetSchool,
                // when a GetSchoolModel event arrives.
                SearchSchoolDialog editNameDialog = new SearchSchoolDialog();
                Bundle bundle = new Bundle();
                bundle.putString("street_id", street_id);
                editNameDialog.setArguments(bundle);
                editNameDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.rl_old_school:
                onPickerOldSchools();
                break;
            case R.id.rl_grade:
                String currentGrade = tvGrade.getText().toString();
                // The names array keeps gradeArrs order, so the index the picker reports maps
                // straight back to gradeArrs in onOptionPickerGrade.
                if (gradeArrs != null) {
                    String[] gradeCategory = new String[gradeArrs.size()];
                    for (int i = 0; i < gradeArrs.size(); i++) {
                        gradeCategory[i] = gradeArrs.get(i).getName();
                    }
                    onOptionPickerGrade(tvGrade, this, gradeCategory, currentGrade);
                }
                break;
            case R.id.rl_class:
                String currentclass = tvClass.getText().toString();
                if (classArrs != null) {
                    String[] classCategory = new String[classArrs.size()];
                    for (int i = 0; i < classArrs.size(); i++) {
                        classCategory[i] = classArrs.get(i).getName();
                    }
                    onOptionPickerClass(tvClass, this, classCategory, currentclass);
                }
                break;
            case R.id.back:
                break;
            case R.id.btn_sign:
                // When isFastClick() returns true the tap is dropped before submitData runs, so a
                // double tap does not send two requests.
                if (isFastClick()) {
                    return;
                }
                submitData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_my_child;
    }

    @Override
    protected void initData() {
        //设置进入动画
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setTitle("添加孩子");
        back();
        // These configuration lists may be null; the click handlers check for null before building
        // pickers from them.
        regionDatas = App.configuration.getRegionData();
        gradeArrs = App.configuration.getGradeArrs();
        classArrs = App.configuration.getClassArrs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the EventBus registration, so a GetSchool event delivered on the
        // main thread always finds its views.
        ButterKnife.bind(this);
        //注册event订阅
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑event订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Closes any wait dialog still showing when the activity is destroyed during a pending
        // submit.
        hideWaitDialog();
    }

    @Override
    public void finish() {
        super.finish();
        //返回动画
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Looks for each regionDatas entry whose city_id equals the user's city_id and turns it into a
     * three-level picker tree: the city becomes a Province, each region a City, and each street a
     * County carrying its school list. The province level is hidden, so the user picks a region
     * and then a street. If no entry matches, or the user has no city_id, no picker appears.
     */
    private void onSinglePickerStreet() {
        if (App.configuration != null) {
            if (regionDatas != null) {
                for (int i = 0; i < regionDatas.size(); i++) {
                    if (App.user.getCity_id() != null && App.user.getCity_id().equals(regionDatas.get(i).getCity_id())) {
                        regionArrs = regionDatas.get(i).getRegionArr();
                        List<City> arrayList1 = new ArrayList<>();
                        for (int j = 0; j < regionArrs.size(); j++) {
                            streetArrs = regionArrs.get(j).getStreetArr();
                            List<County> arrayList2 = new ArrayList<>();
                            for (int k = 0; k < streetArrs.size(); k++) {
                                County county = new County(streetArrs.get(k).getStreet_id(), streetArrs.get(k).getStreet_name());
                                // Attaching the school list to the County lets the pick listener
                                // hand the street's schools to schoolArrs without a second lookup.
                                county.setSchoolArrs(streetArrs.get(k).getSchoolArr());
                                arrayList2.add(county);
                            }
                            City city = new City(regionArrs.get(j).getRegion_id(), regionArrs.get(j).getRegion_name());
                            city.setCounties(arrayList2);
                            arrayList1.add(city);
                        }
                        Province province = new Province(regionDatas.get(i).getCity_id(), regionDatas.get(i).getCity_name());
                        province.setCities(arrayList1);

                        ArrayList<Province> arrayList = new ArrayList<>();
                        arrayList.add(province);

                        AddressPicker picker = new AddressPicker(this, arrayList);
                        picker.setHideProvince(true);
                        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                            @Override
                            public void onAddressPicked(Province province, City city, County county) {
                                // The old school text is cleared because it belonged to the
                                // previous street.
                                tvSchool.setText("");
                                String p = province.getName().toString();
                                String c = "";
                                if (city != null) {
                                    c = city.getName().toString();
                                    // These placeholder region names are left out of the display
                                    // text only; region_id still comes from the city. For example,
                                    // picking "市辖区" and street "X" shows "-X".
                                    if (c.equals("市辖区") || c.equals("市") || c.equals("县")) {
                                        c = "";
                                    }
                                }
                                String b = "";
                                if (county != null)
                                    b = county.getName().toString();
                                // A null city or county gives an empty id, which submitData sends
                                // as an empty field.
                                region_id = city != null ? city.getAreaId() : "";
                                street_id = county != null ? county.getAreaId() : "";
                                schoolArrs = county != null ? county.getSchoolArrs() : null;
                                LogUtils.i("msg", p + " " + c + " " + b + "  id1:" + region_id + "  id2:" + street_id);
                                tvLocation.setText(c + "-" + b);
                            }
                        });
                        picker.show();
                    }
                }
            }
        }

    }

    /**
     * Shows the schools of the street picked last. With an empty or null list it shows a toast
     * instead and returns.
     */
    public void onSinglePickerSchool() {
        if (schoolArrs == null || schoolArrs.size() <= 0) {
            Toast.makeText(context, "暂无学校可以选择", Toast.LENGTH_SHORT).show();
            return;
        }
        List<GoodsCategory> list = new ArrayList<>();
        for (int i = 0; i < schoolArrs.size(); i++) {
            // GoodsCategory is used as an id/name pair; the picked item's id becomes school_id and
            // its name is shown.
            list.add(new GoodsCategory(schoolArrs.get(i).getSchool_id(), schoolArrs.get(i).getSchool_name()));
        }
        SinglePicker<GoodsCategory> picker = new SinglePicker<>(this, list);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<GoodsCategory>() {
            @Override
            public void onItemPicked(int index, GoodsCategory item) {
                tvSchool.setText(item.getName());
                school_id = item.getId();
            }
        });
        picker.show();

    }

    /**
     * Fetches the former-school list. The response data is a JSON object: each key is a group and
     * each value is an array of school names. Each group becomes a City and each name a County,
     * under one Province with a fixed name whose level is hidden. The "其他学校" key is skipped and an
     * empty "其他学校" group is appended, so that choice is always last and always has no counties.
     */
    private void onPickerOldSchools() {
        OkHttp.getRequest(App.URL + App.get_old_schools, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // The picker is built on the UI thread because it creates a dialog and later
                // changes view visibility.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getCode() == 200 && getData() != null) {
                            String data = getData();
                            if (data != null && data.length() >= 1) {
                                LogUtils.i("get_old_schools", data);
                                try {
                                    JSONObject jsonObj = new JSONObject(data);
                                    LogUtils.i("get_old_schools JSONObject", jsonObj.toString());
                                    Iterator it1 = jsonObj.keys();
                                    List<City> arrayList1 = new ArrayList<>();
                                    while (it1.hasNext()) {
                                        String key = it1.next().toString();
                                        if (!key.equals("其他学校")) {
                                            List<County> arrayList2 = new ArrayList<>();
                                            // These casts hold only if every value is a JSON array
                                            // of strings.
                                            JSONArray array = (JSONArray) jsonObj.get(key);
                                            for (int i = 0; i < array.length(); i++) {
                                                County county = new County((String) array.get(i));
                                                arrayList2.add(county);
                                            }
                                            City city = new City(key);
                                            city.setCounties(arrayList2);
                                            arrayList1.add(city);
                                        }
                                    }
                                    City city = new City("其他学校");
                                    city.setCounties(new ArrayList<>());
                                    arrayList1.add(city);
                                    Province province = new Province("panyu");
                                    province.setCities(arrayList1);

                                    ArrayList<Province> arrayList = new ArrayList<>();
                                    arrayList.add(province);

                                    AddressPicker picker = new AddressPicker(AddChildActivity.this, arrayList);
                                    picker.setHideProvince(true);
                                    picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                                        @Override
                                        public void onAddressPicked(Province province, City city, County county) {
                                            //当选择的是其他学校
                                            if (county == null) {
                                                tvOldSchool.setVisibility(View.GONE);
                                                etOldSchool.setVisibility(View.VISIBLE);
                                            } else {
                                                // Making the TextView visible tells submitData to
                                                // read the former school from it rather than from
                                                // the EditText.
                                                tvOldSchool.setText(county.getName().toString());
                                                tvOldSchool.setVisibility(View.VISIBLE);
                                                etOldSchool.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                    picker.show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Reads every form field, runs the checks in the order shown (the first failure toasts and
     * returns), then builds the form and posts it. The result arrives in callback.
     */
    private void submitData() {
        // validate
        String name = etName.getText().toString();
        String sex = tvSex.getText().toString();
        String location = tvLocation.getText().toString();
        String school = tvSchool.getText().toString();
        String grade = tvGrade.getText().toString();
        String cls = tvClass.getText().toString();
        String card = etCard.getText().toString();
        String old_school = "";
        //原学校一栏可见时才取原学校
        if (rlOldSchool.getVisibility() == View.VISIBLE) {
            // Whichever of the TextView or EditText is visible is the source; GetSchool and the
            // former-school picker switch between them.
            if (tvOldSchool.getVisibility() == View.VISIBLE) {
                old_school = tvOldSchool.getText().toString();
            } else {
                old_school = etOldSchool.getText().toString();
            }
        }

        // The name checks run in order: empty, spaces only, more than 10 chars, emoji. For
        // example, "   " passes the first check and stops at the second. Length counts UTF-16
        // units, so one emoji outside the BMP counts as 2.
        if (name != null && name.isEmpty()) {
            Toast.makeText(this, "请输入孩子姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (name != null && name.replaceAll(" ", "").isEmpty()) {
            Toast.makeText(this, "孩子姓名不能全为空格", Toast.LENGTH_SHORT).show();
            return;
        }

        if (name != null && name.length() > 10) {
            Toast.makeText(this, "孩子姓名最多为10个字符", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isEmoji(name)) {
            Toast.makeText(this, "孩子姓名不能有表情", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty picker text means that field was never chosen, since the pickers are the only
        // code shown that sets these views.
        if (sex != null && sex.isEmpty()) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }
        if (location != null && location.isEmpty()) {
            Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (school != null && school.isEmpty()) {
            Toast.makeText(this, "请选择所在学校", Toast.LENGTH_SHORT).show();
            return;
        }
        if (grade != null && grade.isEmpty()) {
            Toast.makeText(this, "请选择所在年级", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cls != null && cls.isEmpty()) {
            Toast.makeText(this, "请选择所在班级", Toast.LENGTH_SHORT).show();
            return;
        }

        // A former school is required only while its row is visible, which GetSchool turns on for
        // school_type "6".
        if (rlOldSchool.getVisibility() == View.VISIBLE) {
            if (old_school.isEmpty()) {
                Toast.makeText(this, "请选择原学校", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (sex != null && sex.equals("男")) {
            gender = "1";
        } else {
            gender = "2";
        }
        FormBody form;
        // The old_school_name field is sent only when a former school was read; otherwise the form
        // has the eight base fields alone.
        if (old_school.equals("")) {
            form = new FormBody.Builder()
                    .add("name", name)
                    .add("class_id", class_id)
                    .add("grade_id", grade_id)
                    .add("gender", gender)
                    .add("street_id", street_id)
                    .add("school_id", school_id)
                    .add("idcard", card)
                    .add("region_id", region_id)
                    .build();
        } else {
            form = new FormBody.Builder()
                    .add("name", name)
                    .add("class_id", class_id)
                    .add("grade_id", grade_id)
                    .add("gender", gender)
                    .add("street_id", street_id)
                    .add("school_id", school_id)
                    .add("idcard", card)
                    .add("region_id", region_id)
                    .add("old_school_name", old_school)
                    .build();
        }

        String url = App.URL + App.post_add_child;
        // show wait dialog message
        showWaitDialog("正在保存中...");
        OkHttp.postRequest(url, App.user.getToken(), form, callback);
    }

    /**
     * Created when the activity is constructed on the main thread, so runnables posted from the
     * network callback run on the UI thread.
     */
    private Handler handler = new Handler();
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        @Override
        public void onSuccess() {
            if (this.getCode() == 200) {
                // Success needs code 200 and data longer than one char. A missing or tiny
                // studentList skips parsing but still counts as a success.
                if (this.getData() != null && this.getData().length() > 1) {
                    String students = this.getDataJSONObject().getString("studentList");
                    if (students != null && students.length() > 1) {
                        List<Student> arrayList = JSON.parseArray(students, Student.class);
                        AddChildActivity.this.students.addAll(arrayList);
                    }
                    handler.post(tip_dialog_success);
                } else {
                    // msg is set before posting so the fail runnable shows the server's message.
                    msg = this.getMsg();
                    handler.post(tip_dialog_fail);
                }
            } else {
                msg = this.getMsg();
                handler.post(tip_dialog_fail);
            }
        }

        @Override
        public void onFail() {
            msg = "提交失败，请检查你的网络";
            handler.post(tip_dialog_fail);
        }
    };
    private Runnable tip_dialog_fail = new Runnable() {
        @Override
        public void run() {
            AddChildActivity.this.hideWaitDialog();
            Toast.makeText(AddChildActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    };
    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            // The students field is never null, so the returned list always replaces App.user's
            // students and SpUtils persists the user. Then MessageEventForUpdate is posted so
            // subscribers can refresh before the screen closes.
            if (AddChildActivity.this.students != null) {
                App.user.setStudents(AddChildActivity.this.students);
                SpUtils.putObject(AddChildActivity.this.context, App.user);
            }
            if (EventBus.getDefault() != null) {
                EventBus.getDefault().post(new MessageEventForUpdate());
            }

            AddChildActivity.this.hideWaitDialog();
            Toast.makeText(AddChildActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    public boolean isEmoji(String str) {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher emojiMatcher = emoji.matcher(str);
        if (emojiMatcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * Opens a grade picker on the given items. On a pick it shows the option in the view and takes
     * grade_id from gradeArrs at the same position; a position past the end of gradeArrs gives a
     * toast instead. Always returns 0.
     */
    public int onOptionPickerGrade(View view, Context context, String[] items, final String currentgradeId) {
        int defaultPos[] = {0};
        int select = 0;
        // Preselects the last item equal to the current text, or 0 if none match. For example,
        // with items ["一年级","二年级"] and current "二年级", select is 1.
        for (int i = 0; i < items.length; i++) {
            if (currentgradeId.equals(items[i]))
                select = i;
        }
        // The context must be a BasicActivity; the click handler passes this activity.
        OptionPicker picker = new OptionPicker((BasicActivity) context, items);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4f);
        picker.setShadowColor(0xffffffff, 40);
        picker.setSelectedIndex(select);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // The size check matters because GetSchool can replace gradeArrs between building
                // the names array and the pick.
                if (gradeArrs != null && gradeArrs.size() > position) {
                    LogUtils.i("msg", position + "," + option);
                    ((TextView) view).setText(option);
                    grade_id = gradeArrs.get(position).getId();
                } else {
                    Toast.makeText(context, "选择年级数据有误，清联系客服人员！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        picker.show();

        return defaultPos[0];
    }

    /**
     * Same flow as onOptionPickerGrade, but the picked position indexes classArrs and sets
     * class_id.
     */
    public int onOptionPickerClass(View view, Context context, String[] items, final String currentclassId) {
        int defaultPos[] = {0};
        int select = 0;
        for (int i = 0; i < items.length; i++) {
            if (currentclassId.equals(items[i]))
                select = i;
        }
        OptionPicker picker = new OptionPicker((BasicActivity) context, items);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4f);
        picker.setShadowColor(0xffffffff, 40);
        picker.setSelectedIndex(select);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // The size check covers classArrs being replaced by GetSchool while the picker is
                // open.
                if (classArrs != null && classArrs.size() > position) {
                    LogUtils.i("msg", position + "," + option);
                    ((TextView) view).setText(option);
                    class_id = classArrs.get(position).getId();
                } else {
                    Toast.makeText(context, "选择班级数据有误，清联系客服人员！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        picker.show();

        return defaultPos[0];
    }

    /**
     * Runs on the main thread for each GetSchoolModel event. It takes the new school and clears
     * the grade and class, since their ids belong to the old school's lists, then fetches the new
     * school's grade and class lists. It also sets the former-school row from school_type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetSchool(GetSchoolModel model) {
        school_id = model.getSchool_id();
        tvSchool.setText(model.getSchoolname());
        tvGrade.setText("");
        grade_id = "-1";
        tvClass.setText("");
        class_id = "-1";
        // school_id is added to the query string as it is, with no URL encoding.
        OkHttp.getRequest(App.URL + App.get_grade_class + "?school_id=" + school_id, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (this.getCode() == 200 && this.getData() != null) {
                    String data = this.getData();
                    LogUtils.i("get_grade_class", data);
                    if (data != null && data.length() > 1) {
                        try {
                            // Parsing happens on the callback thread, while the list assignment
                            // and view resets run on the UI thread. On a parse failure only msg
                            // changes, so the previous grade and class lists stay in use.
                            final GradeAndClassModel dataModel = JSON.parseObject(data, GradeAndClassModel.class);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    gradeArrs = dataModel.getGradeArr();
                                    classArrs = dataModel.getClassArr();
                                    // The second reset clears any grade or class picked from the
                                    // old lists while the request was in flight.
                                    tvGrade.setText("");
                                    grade_id = "-1";
                                    tvClass.setText("");
                                    class_id = "-1";
                                }
                            });
                        } catch (Exception e) {
                            msg = this.getMsg();
                        }
                    }
                } else {
                    msg = this.getMsg();
                }
            }

            @Override
            public void onFail() {
                msg = this.getMsg();
            }
        });
        // Only school_type "6" shows the former-school row, starting in picker mode. Any other
        // type hides the row and clears both inputs, so submitData skips the former school.
        if (model.school_type.equals("6")) {
            rlOldSchool.setVisibility(View.VISIBLE);
            tvOldSchool.setVisibility(View.VISIBLE);
            etOldSchool.setVisibility(View.GONE);
        } else {
            rlOldSchool.setVisibility(View.GONE);
            tvOldSchool.setText("");
            etOldSchool.setText("");
        }
    }
}
