/*
 * Collects back-sight observations and solves the station position from them. Each observation
 * arrives as a CoordParams in the "result" extra of an activity result with request code 30. It is
 * appended to backSightPoints, and calculate() then recomputes the plane transform, the Z offset,
 * the station text and every point's residuals. The setup button checks the input, writes the
 * station values and residual pairs into the TsConfig singleton, shows a progress dialog and calls
 * BradeLio ralleMex(). A TsRalleMexDoneEvent on the main thread closes the screen. Subclasses
 * supply initViews, showHelp and onSurvey.
 */
package app.rallemex;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinatePair;
import com.solravo.surveyor.activity.rallemex.RalleMexResectionActivity;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;
import com.solravo.utils.DateUtils;
import com.solravo.utils.Util;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rstring;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.polaric.colorful.ColorfulActivity;

import app.model.position.CoordParams;
import app.adapter.ResectionResultAdapter;
import app.ui.recycler.DividerDecoration;
import app.codec2.CoordinateConverter;
import app.resource.DrawableIds;
import app.resource.ViewIds;
import app.resource.LayoutIds;

/**
 * 后方交会设站
 */
abstract public class RalleMexBaseActivity extends ColorfulActivity {

    /**
     * The view fields are bound in onCreate before initViews() runs, so subclasses can use them
     * from there on.
     */
    public MaterialEditText stationNameEdit;
    public MaterialEditText heightEdit;
    public RecyclerView pointRecycler;
    /**
     * The adapter is built over backSightPoints itself, so every change to that list or to its
     * residuals is shown only after calculate() calls notifyDataSetChanged().
     */
    public ResectionResultAdapter pointAdapter;
    public Button surveyButton;
    public Button setupButton;
    public TextView resultText;
    //存放后视点数据，至少要有2个才能解算
    public final ArrayList<CoordParams> backSightPoints = new ArrayList<>();
    //解算所得(1)平移参数驱动器坐标系-->全站仪系
    public double[] transformParams;

    /**
     * Z平移参数
     */
    public double zOffset;
    /**
     * This dialog is created by the setup click. onMessageEvent acts only while it is non-null and
     * showing, so a done event that arrives without a pending setup is ignored.
     */
    public ProgressDialog progressDialog;

    /**
     * 检查手工输入及生成的仪器高
     */
    public static boolean checkInput(RalleMexBaseActivity activity) {

        // Stays false until both fields pass, and each early return leaves an error marker on the
        // field that failed.
        boolean pass = false;
        MaterialEditText et;
        int id;
        //测站点名
        if (!"".equals(activity.stationNameEdit.getText().toString())) {
            activity.stationNameEdit.setError(null);
        } else {
            et = activity.stationNameEdit;
            id = Rstring.cannot_be_empty();
            et.setError(activity.getString(id));
            return pass;
        }

        //仪器高
        String hiStr = activity.heightEdit.getText().toString();
        if ("".equals(hiStr)) {
            // An empty height is written back as "0", so the Double.parseDouble in the setup click
            // reads 0 rather than an empty string.
            activity.heightEdit.setText("0");
            pass = true;
        } else {
            // Only these five partial number strings are rejected here; any other text passes this
            // check unchanged.
            if ("+".equals(hiStr) || ".".equals(hiStr) || "+.".equals(hiStr) || "-".equals(hiStr) || "-.".equals(hiStr)) {
                et = activity.heightEdit;
                id = Rstring.input_illegal();
                et.setError(activity.getString(id));
                return pass;
            }
            pass = true;
        }

        return pass;
    }

    /**
     * 计算结果
     */
    public final void calculate() {

        // At least two back sights are needed. With fewer, the old solution is dropped so that the
        // setup click refuses to apply it.
        if (backSightPoints.size() > 1) {

            //全站仪系中的坐标列表
            ArrayList<CoordinatePair> coordinatePairs = new ArrayList<>();

            //赋值
            for (int i = 0; i < backSightPoints.size(); i++) {

                // Each observation is turned from polar form into the instrument's local Cartesian
                // frame. The slope distance and angles give x, y and z. For example, sd = 10 with
                // offset π/3 gives hd ≈ 8.660 and dz = 5, and rotation 0 then puts the prism at x
                // ≈ 8.660, y = 0. Math.abs keeps hd non-negative when sin(offset) is negative, as
                // for an offset above π.
                CoordParams backSightPoint = backSightPoints.get(i);
                //斜距
                double sd = backSightPoint.getFalseEasting();
                //水平距离
                double hd = Math.abs(sd * Math.sin(backSightPoint.getOffset()));
                //棱镜点X
                double x = hd * Math.cos(backSightPoint.getRotation());
                //棱镜点Y
                double y = hd * Math.sin(backSightPoint.getRotation());
                //棱镜点Z
                double dz = sd * Math.cos(backSightPoint.getOffset());
                // The instrument height held in TsConfig at this moment is built into every local
                // z, and so into zOffset.
                double z = TsConfig.getInstance().getHi() + dz;

                CoordinatePair coordinatePair = new CoordinatePair();
                coordinatePair.setCoordinate1(new Coordinate(x, y, z));
                // The known side uses height plus getScale(). The Z residual at the end subtracts
                // the same sum, so the two stay consistent.
                coordinatePair.setCoordinate2(new Coordinate(backSightPoint.getName(), backSightPoint.getNorthing(), backSightPoint.getEasting(), backSightPoint.getHeight() + backSightPoint.getScale()));
                coordinatePairs.add(coordinatePair);
            }
            //反设-->解算全站仪系 NEP解算平移等参数
            transformParams = CoordinateConverter.computeTransformParams(coordinatePairs);
            //解算Z轴平移参数
            zOffset = CoordinateConverter.computeZOffset(coordinatePairs, new Coordinate());

            // A null result counts as a failed solution: the station text is cleared and the
            // residuals from the last good solution are left as they were.
            if (transformParams != null) {
                //显示测站点数据
                Coordinate stationCoordinate = CoordinateConverter.transformCoordinate(new Coordinate(), transformParams);
                resultText.setText(String.format("%s\nX: %s\nY: %s\nZ: %s",
                        getString(Rstring.station_coordinate()),
                        Util.formatDouble2String(stationCoordinate.getX()),
                        Util.formatDouble2String(stationCoordinate.getY()),
                        Util.formatDouble2String(zOffset)));
                // A residual is the computed value minus the known value. For example, a
                // transformed X of 100.012 against a known northing of 100.000 gives residualX =
                // 0.012.
                for (int i = 0; i < backSightPoints.size(); i++) {
                    //原始后视点
                    CoordParams backSightPoint = backSightPoints.get(i);
                    //驱动器坐标系的x，y
                    //转换为全站仪系
                    double x = coordinatePairs.get(i).getCoordinate1().getX();
                    // Only x and y go through the plane transform. Height is handled apart by
                    // adding zOffset to the local z.
                    double y = coordinatePairs.get(i).getCoordinate1().getY();
                    Coordinate calBackSightCoordinate = CoordinateConverter.transformCoordinate(
                            new Coordinate(x, y),
                            transformParams);
                    double z = coordinatePairs.get(i).getCoordinate1().getZ() + zOffset;
                    //计算残差
                    backSightPoint.setResidualX(calBackSightCoordinate.getX() - backSightPoint.getNorthing());
                    backSightPoint.setResidualY(calBackSightCoordinate.getY() - backSightPoint.getEasting());
                    backSightPoint.setResidualZ(z - backSightPoint.getHeight() - backSightPoint.getScale());
                }
                //保存测站信息
                TsConfig.getInstance().save();
            } else {
                resultText.setText("");
                ToastUtils.showLong(Rstring.please_check_back_sight_and_observation_point());
            }


        } else {
            transformParams = null;
            resultText.setText("");
        }
        // This runs on every branch, so a newly added point appears in the list even when the
        // solve fails.
        pointAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the findViewById calls below, or they would find
        // nothing.
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.layoutRalleMexResection());

        Toolbar toolbar = findViewById(ViewIds.toolbar());
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        stationNameEdit = findViewById(ViewIds.activityRalleMexResectionMetPointName());
        heightEdit = findViewById(ViewIds.activityRalleMexResectionHi());
        pointRecycler = findViewById(ViewIds.recyclerViewResectionList());
        surveyButton = findViewById(ViewIds.activityRalleMexResectionBtnNewSurvey());
        setupButton = findViewById(ViewIds.activityRalleMexResectionBtnNewApply());
        resultText = findViewById(ViewIds.activityRalleMexResectionTvResult());

        //默认的测站名
        stationNameEdit.setText(DateUtils.toFullWithoutSpace());

        //配置后视点列表
        pointRecycler.setLayoutManager(new LinearLayoutManager(this));
        pointRecycler.addItemDecoration(new DividerDecoration(getResources().getDrawable(DrawableIds.listDividerDrawable())));
        // The adapter shares the backSightPoints list rather than a copy of it.
        pointAdapter = new ResectionResultAdapter(this, backSightPoints);
        pointRecycler.setAdapter(pointAdapter);

        //新建后视点
        surveyButton.setOnClickListener(v -> onSurvey());
        //应用测站数据
        setupButton.setOnClickListener(v -> {
            // The setup needs three things: two or more points, a solved transform, and station
            // name and height that pass checkInput. Each failure gets its own message.
            if (backSightPoints.size() > 1) {
                if (transformParams != null) {
                    //检查输入合法性
                    if (checkInput(RalleMexBaseActivity.this)) {
                        //测站点平面数据
                        String stationName = stationNameEdit.getText().toString();
                        // After checkInput passes, an empty height has already been replaced by
                        // "0".
                        double hi = Double.parseDouble(heightEdit.getText().toString());
                        Coordinate stationCoordinate = CoordinateConverter.transformCoordinate(new Coordinate(), transformParams);

                        TsConfig.getInstance().setStationName(stationName);
                        TsConfig.getInstance().setStationX(stationCoordinate.getX());
                        TsConfig.getInstance().setStationY(stationCoordinate.getY());
                        // getHi() here still returns the height used in calculate(), because setHi
                        // comes on the next line. For example, an old height of 1.5, a zOffset of
                        // 101.2 and a new height of 1.6 give station Z = 101.1. Swapping the two
                        // lines would change the result.
                        TsConfig.getInstance().setStationZ(TsConfig.getInstance().getHi() + zOffset - hi);
                        TsConfig.getInstance().setHi(hi);
                        // The angle difference stored is the third transform parameter with its
                        // sign flipped.
                        TsConfig.getInstance().setAngleDifference(transformParams[2] * -1.0);

                        TsConfig.getInstance().setRalleMexType(1);

                        //提交残差数据
                        TsConfig.getInstance().getBackSightPoints().clear();
                        for (int i = 0; i < backSightPoints.size(); i++) {
                            CoordinatePair coordinatePair = new CoordinatePair();
                            coordinatePair.setCoordinate1(new Coordinate(backSightPoints.get(i).getName(), backSightPoints.get(i).getNorthing(), backSightPoints.get(i).getEasting(), backSightPoints.get(i).getHeight()));
                            coordinatePair.setCoordinate2(new Coordinate(backSightPoints.get(i).getName(), backSightPoints.get(i).getResidualX(), backSightPoints.get(i).getResidualY(), backSightPoints.get(i).getResidualZ()));
                            TsConfig.getInstance().getBackSightPoints().add(coordinatePair);
                        }
                        TsConfig.getInstance().save();

                        // Any dialog still showing is dismissed before the field is replaced, so
                        // no earlier window is left open with no reference to it.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = new ProgressDialog(this);
                        progressDialog.setMessage(getString(Rstring.setup_station()));
                        progressDialog.show();
                        // The setup finishes asynchronously, and its end is reported as a
                        // TsRalleMexDoneEvent handled by onMessageEvent.
                        BradeLio.getInstance().ralleMex();
                    }

                } else {
                    ToastUtils.showShort(Rstring.please_check_back_sight_and_observation_point());
                }
            } else {
                //后视点点数小于2
                ToastUtils.showShort(Rstring.no_less_than_2_back_sight_points());
            }
        });

        // initViews() runs after all base views and listeners are bound, and before the EventBus
        // registration.
        initViews();
        EventBus.getDefault().register(this);
        BradeLio.getInstance().requestLdpOn(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The help item is hidden, not removed, when canShowHelp() returns false.
        getMenuInflater().inflate(com.solravo.sdk.R.menu.menu_activity_setup_station_resection, menu);
        MenuItem item = menu.findItem(com.solravo.sdk.R.id.menu_activity_setup_station_resection_help);
        if (item != null && !canShowHelp()) {
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow just finishes the activity; nothing is saved or cancelled here.
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == com.solravo.sdk.R.id.menu_activity_setup_station_resection_help) {
            showHelp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 30 are taken. data is then used without a null check,
        // and its CoordParams is added before calculate() runs again.
        if (resultCode == RESULT_OK && requestCode == 30) {
            CoordParams coordParams = (CoordParams) data.getSerializableExtra("result");
            backSightPoints.add(coordParams);
            calculate();
        }
    }

    @Override
    public final void onDestroy() {

        // The dialog is dismissed before super.onDestroy(), while its window is still attached to
        // the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // The isRegistered check keeps unregister from running on an instance that was never
        // registered. requestLdpOn(false) then undoes the call made in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BradeLio.getInstance().requestLdpOn(false);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsRalleMexDoneEvent event) {
        // Success is reported, and the screen closed, only when a setup started here is still
        // showing its dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            ToastUtils.showShort(Rstring.setup_station_success());
            finish();
        }
    }


    /**
     * 初始化控件功能
     */
    public abstract void initViews();

    /**
     * 显示帮助
     */
    public abstract void showHelp();

    /**
     * 新建观测点（仪器架设和观测）
     */
    public abstract void onSurvey();

    /**
     * 判断是否显示帮助
     */
    public boolean canShowHelp() {
        // Help is hidden for RalleMexResectionActivity and shown for every other subclass.
        return !(this instanceof RalleMexResectionActivity);
    }

}
