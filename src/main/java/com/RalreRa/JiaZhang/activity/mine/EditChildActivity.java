/*
 * Shows and edits the profile of one of the signed-in parent's children, then saves it to the
 * server. initData picks the student from App.user's cached list, fills the form and keeps the
 * student's ids in fields. Pickers for area, grade, class, sex and old school, plus GetSchool for
 * a chosen school, update those fields and their labels. submitData validates the labels and posts
 * the ids as a form. On success, the callback stores the returned student list in App.user,
 * persists it, posts a MessageEventForUpdate and closes the screen. GetSchool is both an EventBus
 * subscriber and a direct call, so the activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.RalreRa.JiaZhang.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class EditChildActivity extends BasicActivity {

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
    @BindView(R.id.tv_old_school)
    TextView tvOldSchool;
    @BindView(R.id.et_old_school)
    EditText etOldSchool;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.rl_old_school)
    RelativeLayout rlOldSchool;

    /**
     * Picker entries for sex; at submit, the label 男 becomes gender "1" and any other label
     * becomes "2".
     */
    private String[] sex = {"男", "女"};
    /**
     * Region tree for every city from App.configuration; getSchool and onSinglePickerStreet only
     * use the entry whose city id equals the user's.
     */
    List<RegionData> regionDatas = new ArrayList<>();
    /**
     * Both lists are scratch space that the tree-building loops overwrite region by region, so
     * after a loop they hold the last region's data.
     */
    private List<StreetArr> streetArrs= new ArrayList<>();
    private List<RegionArr> regionArrs= new ArrayList<>();
    /**
     * Schools of the selected street, set by getSchool or the street picker; null after a pick
     * with no street, which makes onSinglePickerSchool show its empty-list toast.
     */
    private List<SchoolArr> schoolArrs= new ArrayList<>();
    private List<GradeArr> gradeArrs= new ArrayList<>();
    private List<ClassArr> classArrs= new ArrayList<>();
    /**
     * Filled from the save response's studentList and then written to App.user by
     * tip_dialog_success.
     */
    private List<Student> students= new ArrayList<>();
    /**
     * Error text written by the network callbacks and shown by tip_dialog_fail.
     */
    private String msg = "";
    private Context context = this;
    /**
     * These ids, not the labels on screen, are what submitData sends; they start from the student
     * and change only through the pickers and GetSchool.
     */
    private String region_id = "";
    private String street_id = "";
    private String school_id = "";
    /**
     * Created while the activity is constructed on the main thread, so the Runnables posted to it
     * run on the UI thread.
     */
    private Handler handler = new Handler();
    private int gradeNumber = -1;
    private int classNumber = -1;
    /**
     * Street name, not id; getSchool uses it to find the matching street and its schools.
     */
    private String street = "";
    private Student student;
    private String student_id;
    /**
     * class_id and grade_id are set to "-1" by GetSchool until a class or grade is picked again.
     */
    private String class_id ;
    private String gender ;
    private String grade_id;
    private int sexNumber;

    /**
     *  button有敏感点击属性，所以加入isFastClick进行屏蔽
     *
     */
    @OnClick({R.id.rl_name, R.id.rl_sex, R.id.rl_location, R.id.rl_school, R.id.rl_grade, R.id.rl_class, R.id.rl_card, R.id.btn_sign,
            R.id.rl_old_school})
    public void onVeiwClicked(View view) {
        // Each row opens the picker for its field; rl_name and rl_card are bound but have no case,
        // so clicks on them do nothing here.
        switch (view.getId()) {
            case R.id.btn_sign:
                // 防止重复点击
                if(isFastClick()){
                    return;
                }
                submitData();
                break;
            case R.id.rl_location:
                onSinglePickerStreet();
                break;
            case R.id.rl_school:
                // The dialog gets the current street_id under the key "street_id"; this activity
                // changes its school only in GetSchool, when a GetSchoolModel is posted on
                // EventBus.
                SearchSchoolDialog searchSchoolDialog = new SearchSchoolDialog();
                Bundle bundle = new Bundle();
                bundle.putString("street_id",street_id);
                searchSchoolDialog.setArguments(bundle);
                searchSchoolDialog.show(getSupportFragmentManager(),"");
                break;
            case R.id.rl_sex:
                // The current label is passed so the picker opens on it.
                String sexText = tvSex.getText().toString();
                onOptionPickerSex(tvSex, this, sex, sexText);
                break;
            case R.id.rl_old_school:
                onPickerOldSchools();
                break;
            case R.id.rl_grade:
                String gradeName = tvGrade.getText().toString();
                if(gradeArrs != null) {
                    // Names are built in gradeArrs order, so the position picked in
                    // onOptionPickerGrade indexes gradeArrs directly.
                    String[] grades_tmp = new String[gradeArrs.size()];
                    for (int i = 0; i < gradeArrs.size(); i++) {
                        grades_tmp[i] = gradeArrs.get(i).getName();
                    }
                    onOptionPickerGrade(tvGrade, this, grades_tmp, gradeName);
                }
                break;
            case R.id.rl_class:
                String className = tvClass.getText().toString();
                if(classArrs != null) {
                    // Built in classArrs order for the same reason: the picked position indexes
                    // classArrs.
                    String[] grades_class = new String[classArrs.size()];
                    for (int i = 0; i < classArrs.size(); i++) {
                        grades_class[i] = classArrs.get(i).getName();
                    }
                    onOptionPickerClass(tvClass, this, grades_class, className);
                }
                break;
        }
    }

    /**
     * 继承，实现父类的方法
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_my_child;
    }

    /**
     * 实现基类onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData touches them; registering here lets GetSchool
        // receive the school chosen in SearchSchoolDialog.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * 实现基类initData()方法
     */
    @Override
    protected void initData() {
        // Enter animation; finish plays the mirrored pair when leaving.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        back();
        setTitle("编辑孩子");

        // The name can be edited; the ID card field cannot get focus by touch, and submitData does
        // not send it.
        etName.setFocusableInTouchMode(true);
        etCard.setFocusableInTouchMode(false);

        // Starting lists; GetSchool later replaces gradeArrs and classArrs with those of the
        // student's school.
        regionDatas = App.configuration.getRegionData();
        gradeArrs = App.configuration.getGradeArrs();
        classArrs = App.configuration.getClassArrs();

        // 获取Student的数据
        Intent intent = getIntent();
        // Index into App.user's students; a missing extra gives 0, the first child.
        int id = intent.getIntExtra("position",0);
        if (App.user.getStudents() != null && App.user.getStudents().size() > 0) {
            student = App.user.getStudents().get(id);
            // GetSchool must run before the lines below: it blanks grade and class, sets their ids
            // to "-1" and sets old-school visibility, and the following lines restore all of these
            // from the student.
            GetSchool(new GetSchoolModel(student.getSchool_name(),student.getSchool_id(),student.getSchool_id()));
            etName.setText(student.getName());
            // Same "region-street" format that the street picker writes, so submitData's empty
            // check passes without a new pick.
            tvLocation.setText(student.getRegion_name()+"-"+student.getStreet_name());
            street = student.getStreet_name();
            tvSchool.setText(student.getSchool_name());
            tvGrade.setText(student.getGrade_name());
            tvClass.setText(student.getClass_name());
            etCard.setText(student.getIdcard());

            // Any gender other than "1", including null, is shown as 女.
            if ("1".equals(student.getGender())) {
                tvSex.setText("男");
            }else {
                tvSex.setText("女");
            }

            gender = student.getGender();
            class_id = student.getClass_id();
            region_id = student.getRegion_id();
            school_id = student.getSchool_id();
            grade_id = student.getGrade_id();
            street_id = student.getStreet_id();
            student_id = student.getStudent_id();
            // Only type "6" shows the old-school row; this overrides the visibility GetSchool just
            // set from its model.
            if (student.getType().equals("6")) {
                rlOldSchool.setVisibility(View.VISIBLE);
                tvOldSchool.setText(student.getOld_school_name());
            }else {
                rlOldSchool.setVisibility(View.GONE);
            }
            // Runs after street is set, because getSchool finds the schools by that street name.
            getSchool();
        }
    }

    /**
     * 获取
     *  regionDatas.AllStreet
     *  regionArrs
     *  streetArrs
     *  schoolArrs.AllSchool
     */
    private void getSchool() {
        // Rebuilds the user's city as regions (City) holding streets (County) with their schools,
        // then sets schoolArrs to the schools of the street whose name equals street. If no street
        // matches, schoolArrs keeps its previous value.
        if(App.configuration != null && regionDatas != null) {
            for (int i = 0; i < regionDatas.size(); i++) {
                if (App.user.getCity_id() != null && App.user.getCity_id().equals(regionDatas.get(i).getCity_id())) {
                    regionArrs = regionDatas.get(i).getRegionArr();
                    List<City> allCity = new ArrayList<>();
                    for (int j = 0; j < regionArrs.size(); j++) {
                        streetArrs = regionArrs.get(j).getStreetArr();
                        List<County> allCounty = new ArrayList<>();
                        for (int d = 0; d < streetArrs.size(); d++) {
                            County county_tmp = new County(streetArrs.get(d).getStreet_id(), streetArrs.get(d).getStreet_name());
                            county_tmp.setSchoolArrs(streetArrs.get(d).getSchoolArr());
                            allCounty.add(county_tmp);
                        }
                        City city_tmp = new City(regionArrs.get(j).getRegion_id(), regionArrs.get(j).getRegion_name());
                        city_tmp.setCounties(allCounty);
                        allCity.add(city_tmp);
                    }
                    List<County> counties = new ArrayList<>();
                    for (int cityIndex = 0; cityIndex < allCity.size(); cityIndex++) {
                        counties.clear();
                        counties = allCity.get(cityIndex).getCounties();
                        for (int a = 0;a < counties.size();a++) {
                            // Matching is by name across all regions, so if two regions have a
                            // street of the same name, the one visited last wins.
                            if (street != null && street.equals(counties.get(a).getName())){
                                schoolArrs = counties.get(a).getSchoolArrs();
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Builds the same region and street tree as getSchool for the user's city and shows it in an
     * AddressPicker; the choice resets the school and sets region_id, street_id and schoolArrs.
     */
    private void onSinglePickerStreet() {
        if(App.configuration != null && regionDatas != null) {
            for (int i = 0; i < regionDatas.size(); i++) {
                if (App.user.getCity_id() != null && App.user.getCity_id().equals(regionDatas.get(i).getCity_id())) {
                    regionArrs = regionDatas.get(i).getRegionArr();
                    List<City> allCity = new ArrayList<>();
                    for (int j = 0; j < regionArrs.size(); j++) {
                        streetArrs = regionArrs.get(j).getStreetArr();
                        List<County> allCounty = new ArrayList<>();
                        for (int d = 0; d < streetArrs.size(); d++) {
                            County county_tmp = new County(streetArrs.get(d).getStreet_id(), streetArrs.get(d).getStreet_name());
                            county_tmp.setSchoolArrs(streetArrs.get(d).getSchoolArr());
                            allCounty.add(county_tmp);
                        }
                        City city_tmp = new City(regionArrs.get(j).getRegion_id(), regionArrs.get(j).getRegion_name());
                        city_tmp.setCounties(allCounty);
                        allCity.add(city_tmp);
                    }
                    // A single Province wraps the user's city; hiding the province column leaves
                    // only region and street to choose.
                    Province mRegionDatas = new Province(regionDatas.get(i).getCity_id(), regionDatas.get(i).getCity_name());
                    mRegionDatas.setCities(allCity);
                    ArrayList<Province> mAllCity = new ArrayList<>();
                    mAllCity.add(mRegionDatas);
                    AddressPicker picker = new AddressPicker(this, mAllCity);
                    picker.setHideProvince(true);
                    picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                        @Override
                        public void onAddressPicked(Province province, City city, County county) {
                            // The old school belonged to the previous street, so its label is
                            // cleared and submitData will require a new school.
                            tvSchool.setText("");
                            String tv1 = province.getName();
                            String tv2 = (city == null ? "" : city.getName());
                            // Generic names such as 市辖区 are dropped from the label, e.g. region 县
                            // with street S gives "-S".
                            if (tv2.equals("市辖区") || tv2.equals("市") || tv2.equals("县")) {
                                tv2 = "";
                            }
                            String tv3 = (county == null ? "" : county.getName());
                            region_id = (city == null ? "" : city.getAreaId());
                            street_id = (county == null ? "" : county.getAreaId());
                            // Schools come from the picked street, so onSinglePickerSchool offers
                            // only that street's schools.
                            schoolArrs = (county == null ? null : county.getSchoolArrs());
                            LogUtils.i("msg", tv1 + " " + tv2 + " " + tv3 + "  id1:" + region_id + "  id2:" + street_id);
                            tvLocation.setText(tv2 + "-" + tv3);
                        }
                    });
                    picker.show();
                }
            }
        }
    }
    /**
     * 学校单项选择器
     */
    public void onSinglePickerSchool() {
        // Without schools for the current street, only a toast is shown.
        if (schoolArrs != null && schoolArrs.size()>0) {
            List<GoodsCategory> data = new ArrayList();
            for (int i = 0; i < schoolArrs.size(); i++) {
                // Each GoodsCategory pairs a school id with its name, so the pick gives school_id
                // without a second lookup.
                data.add(new GoodsCategory(schoolArrs.get(i).getSchool_id(), schoolArrs.get(i).getSchool_name()));
            }
            SinglePicker<GoodsCategory> singlePicker = new SinglePicker<>(this, data);
            singlePicker.setCanceledOnTouchOutside(true);
            singlePicker.setCycleDisable(true);
            singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<GoodsCategory>() {
                @Override
                public void onItemPicked(int index, GoodsCategory item) {
                    tvSchool.setText(item.getName());
                    school_id = item.getId();
                }
            });
            singlePicker.show();
        }else {
            Toast.makeText(context, "暂无学校可以选择", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPickerOldSchools() {
        // Fetches the old-school list with the user's token, then shows it as a two-level picker
        // of group and school.
        OkHttp.getRequest(App.URL + App.get_old_schools, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                // The picker is a dialog, so building it is moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getCode() == 200 && getData() != null) {
                            String res = getData();
                            if (res != null && res.length() >= 1) {
                                LogUtils.i("get_old_schools", res);
                                try {
                                    JSONObject jsonObject = new JSONObject(res);
                                    LogUtils.i("get_old_schools JSONObject", jsonObject.toString());
                                    // Each key is a group and its value is an array of school-name
                                    // strings, e.g. {"A":["s1","s2"]} becomes City "A" with
                                    // counties s1 and s2.
                                    Iterator iterator = jsonObject.keys();
                                    List<City> mAllCity = new ArrayList<>();
                                    while (iterator.hasNext()) {
                                        String string = iterator.next().toString();
                                        // This group is skipped here and appended below as the
                                        // last entry with no schools.
                                        if (string.equals("其他学校")) {
                                            continue;
                                        }
                                        List<County> mC = new ArrayList<>();
                                        JSONArray jsonArray = (JSONArray) jsonObject.get(string);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            County c = new County((String) jsonArray.get(i));
                                            mC.add(c);
                                        }
                                        City city = new City(string);
                                        city.setCounties(mC);
                                        mAllCity.add(city);
                                    }
                                    // Picking the empty group yields a null county, which switches
                                    // the row to free text entry.
                                    City city = new City("其他学校");
                                    city.setCounties(new ArrayList<County>());
                                    mAllCity.add(city);
                                    Province mRegionDatas = new Province("panyu");
                                    mRegionDatas.setCities(mAllCity);
                                    ArrayList<Province> mAllProvince = new ArrayList<>();
                                    mAllProvince.add(mRegionDatas);
                                    //三级联动效果
                                    AddressPicker picker = new AddressPicker(EditChildActivity.this, mAllProvince);
                                    //省份选择没有
                                    picker.setHideProvince(true);
                                    picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                                        @Override
                                        public void onAddressPicked(Province province, City city, County county) {
                                            // No school chosen: the editable field replaces the
                                            // label, and submitData reads old_school from it.
                                            if (county == null) {
                                                tvOldSchool.setVisibility(View.GONE);
                                                etOldSchool.setVisibility(View.VISIBLE);
                                            } else {
                                                tvOldSchool.setText(county.getName());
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

    // 提交孩子信息
    private void submitData() {
        FormBody.Builder mFormBody;
        String name = etName.getText().toString();
        String sexText = tvSex.getText().toString();
        String location = tvLocation.getText().toString();
        String school = tvSchool.getText().toString();
        String grade = tvGrade.getText().toString();
        String mclass = tvClass.getText().toString();
        etCard.getText().toString();
        String old_school = "";
        // Old school is read only while its row is shown, from whichever of the label or edit
        // field is visible.
        if (rlOldSchool.getVisibility() == View.VISIBLE) {
            if (tvOldSchool.getVisibility() == View.VISIBLE) {
                old_school = tvOldSchool.getText().toString();
            } else {
                old_school = etOldSchool.getText().toString();
            }
        }
        // Checks run in form order, and the first failure shows a toast and stops without a
        // request.
        if (name != null && name.isEmpty()) {
            Toast.makeText(this, "请输入孩子姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (name != null && name.replaceAll(" ","").isEmpty()){
            Toast.makeText(this, "孩子姓名不能全为空格", Toast.LENGTH_SHORT).show();
            return;
        }
        // length counts UTF-16 units, so 10 Chinese characters pass and 11 are rejected.
        if (name != null && name.length()>10){
            Toast.makeText(this, "孩子姓名最多为10个字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isEmoji(name)){
            Toast.makeText(this, "孩子姓名不能有表情", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sexText != null && sexText.isEmpty()) {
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
        if (mclass != null && mclass.isEmpty()) {
            Toast.makeText(this, "请选择所在班级", Toast.LENGTH_SHORT).show();
            return;
        }
        // With the row shown, an empty label or edit field blocks the save.
        if (rlOldSchool.getVisibility() == View.VISIBLE && old_school.isEmpty()) {
            Toast.makeText(this, "请选择原学校", Toast.LENGTH_SHORT).show();
            return;
        }

        // Gender comes from the label, not sexNumber, so the value loaded in initData is also
        // re-encoded here.
        if (sexText != null && sexText.equals("男")) {
            gender = "1";
        } else {
            gender = "2";
        }
        // old_school_name is sent only when an old school was read; all other fields are sent
        // every time.
        if (old_school.equals("")) {
            mFormBody = new FormBody.Builder()
                    .add("name", name)
                    .add("class_id", class_id)
                    .add("grade_id", grade_id)
                    .add("gender", gender)
                    .add("street_id", street_id)
                    .add("school_id", school_id)
                    .add("student_id", student_id)
                    .add("region_id", region_id);
        } else {
            mFormBody = new FormBody.Builder()
                    .add("name", name)
                    .add("class_id", class_id)
                    .add("grade_id", grade_id)
                    .add("gender", gender)
                    .add("street_id", street_id)
                    .add("school_id", school_id)
                    .add("student_id", student_id)
                    .add("region_id", region_id)
                    .add("old_school_name",old_school);
        }
        FormBody formBody = mFormBody.build();
        //构建完成链接，并请求
        String post = App.URL + App.post_edit_child;
        LogUtils.i("msg",post);
        // The reply is handled by callback, and the screen stays open until it arrives.
        OkHttp.postRequest(post, App.user.getToken(), formBody,callback);
    }

    //此回调在子线程中执行，
    //因此通过handler.post( )回到主线程更新UI。
    // 回调方法类
    private OkHttp.MyCallback callback = new OkHttp.MyCallback() {
        // Per the note above, runs off the UI thread, so all UI and App.user changes go through
        // handler.
        @Override
        public void onSuccess() {
            //请求成功且有数据
            if (getCode() == 200 && getData() != null && getData().length()>1) {
                // The list is parsed only when the response data is longer than one character; a
                // shorter studentList leaves students empty, yet success is still posted.
                String studentList = getDataJSONObject().getString("studentList");
                if (studentList != null && studentList.length()>1) {
                    students.addAll(JSON.parseArray(studentList, Student.class));
                }
                handler.post(tip_dialog_success);
            } else {
                msg = getMsg();
                // Failure text is the server's message when the code is not 200 or there is no
                // data.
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
            Toast.makeText(EditChildActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Replaces App.user's cached children with the server list, saves the user with SpUtils,
     * notifies subscribers of MessageEventForUpdate, then closes.
     */
    private Runnable tip_dialog_success = new Runnable() {
        @Override
        public void run() {
            if(students != null) {
                App.user.setStudents(students);
                SpUtils.putObject(context, App.user);
            }
            if (EventBus.getDefault() != null) {
                EventBus.getDefault().post(new MessageEventForUpdate());
            }
            Toast.makeText(EditChildActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so a closed activity stops receiving GetSchool
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideWaitDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // Mirrors the enter animation set in initData.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * 检测是否有emoji表情
     * @param source
     * @return 是否含有emoji表情
     */
    public boolean isEmoji(String source) {
        // The two surrogate-pair ranges cover code points U+1F000 to U+1F7FF, and the third range
        // covers U+2600 to U+27FF.
        String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern pattern = Pattern.compile(reg, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(source);
        // find matches anywhere, so one symbol in the name, e.g. "小明☀", rejects the name.
        return matcher.find();
    }
    /**
     * 选择性别
     *
     */
    public int onOptionPickerSex(final View view,Context context, String[] data, String default_item) {
        // options1 is never written, so the method returns 0; the chosen index reaches the
        // activity only through the listener.
        final int[] options1 = {0};
        int which = 0;
        // If several entries match, the last one is preselected; an empty or unknown label
        // preselects index 0.
        for (int i = 0; i < data.length; i++) {
            if (default_item.equals(data[i])) {
                which = i;
            }
        }
        // The cast requires context to be a BasicActivity; all three callers pass this.
        final OptionPicker picker = new OptionPicker((BasicActivity) context, data);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4F);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(which);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                LogUtils.i("msg", position + "," + item);
                ((TextView)view).setText(item);
                // Kept but not read by submitData, which uses the label instead.
                sexNumber = position;
            }
        });
        picker.show();
        return options1[0];
    }

    /**
     * 选择年级
     *
     */
    public int onOptionPickerGrade(final View view,Context context, String[] data, String default_item) {
        final int[] options1 = {0};
        int which = 0;
        for (int i = 0; i < data.length; i++) {
            if (default_item.equals(data[i])) {
                which = i;
            }
        }
        final OptionPicker picker = new OptionPicker((BasicActivity) context, data);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4F);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(which);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                // gradeArrs may have been replaced by GetSchool's request after the names were
                // built, so the position is checked before indexing.
                if(gradeArrs != null && gradeArrs.size() > position) {
                    LogUtils.i("msg", position + "," + item);
                    ((TextView) view).setText(item);
                    // Only the id is sent; the label shown is the picked name.
                    grade_id = gradeArrs.get(position).getId();
                }else {
                    Toast.makeText(context,"选择年级数据有误，清联系客服人员！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        picker.show();
        return options1[0];
    }

    /**
     * 选择班级
     *
     */
    public int onOptionPickerClass(final View view,Context context, String[] data, String default_item) {
        final int[] options1 = {0};
        int which = 0;
        for (int i = 0; i < data.length; i++) {
            if (default_item.equals(data[i])) {
                which = i;
            }
        }
        final OptionPicker picker = new OptionPicker((BasicActivity) context, data);
        picker.setTopLineVisible(false);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.4F);
        picker.setShadowColor(Color.WHITE, 40);
        picker.setSelectedIndex(which);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                // Same check as for grades, because GetSchool may replace classArrs while the
                // picker is open.
                if (classArrs != null && classArrs.size() > position) {
                    LogUtils.i("msg", position + "," + item);
                    ((TextView) view).setText(item);
                    class_id = classArrs.get(position).getId();
                } else {
                    Toast.makeText(context, "选择班级数据有误，清联系客服人员！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        picker.show();
        return options1[0];
    }
    /**
     * 接收选中的学校，重置年级和班级并重新获取其数据
     * @param getSchoolModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetSchool(GetSchoolModel getSchoolModel){
        // Runs on the main thread, both from EventBus and from initData. It sets the school,
        // blanks grade and class so submitData forces a new pick, and loads that school's grade
        // and class lists.
        school_id = getSchoolModel.getSchool_id();
        tvSchool.setText(getSchoolModel.getSchoolname());
        tvGrade.setText("");
        grade_id = "-1";
        tvClass.setText("");
        class_id = "-1";
        // The school id is appended to the URL as a query parameter.
        OkHttp.getRequest(App.URL + App.get_grade_class+"?school_id="+ school_id, App.user.getToken(), new OkHttp.MyCallback() {
            @Override
            public void onSuccess() {
                if (getCode() == 200 && getData() != null) {
                    String res = getData();
                    LogUtils.i("get_grade_class", res);
                    if (res != null && res.length() > 1) {
                        try {
                            // Parsing runs on the callback thread; only the list swap is moved to
                            // the UI thread, where the pickers read the lists.
                            final GradeAndClassModel mModel = JSON.parseObject(res, GradeAndClassModel.class);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    gradeArrs = mModel.getGradeArr();
                                    classArrs = mModel.getClassArr();
                                }
                            });
                        } catch (Exception e){msg = getMsg();}
                    }
                } else {
                    msg = getMsg();
                }
            }

            @Override
            public void onFail() {
                msg = getMsg();

            }
        });
        // School type "6" shows the old-school row with the label, not the edit field, visible by
        // default.
        if (getSchoolModel.school_type.equals("6")){
            rlOldSchool.setVisibility(View.VISIBLE);
            //默认选择
            tvOldSchool.setVisibility(View.VISIBLE);
            etOldSchool.setVisibility(View.GONE);
        }else {
            rlOldSchool.setVisibility(View.GONE);
        }
    }
}
