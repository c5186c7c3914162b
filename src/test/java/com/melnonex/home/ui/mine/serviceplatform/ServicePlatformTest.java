/*
 * Robolectric tests for the after-sales service platform opened from the Mine tab: booking a
 * repair, per-type form checks, listing and deleting orders, editing an order, the return
 * shipment, evaluation, manuals, extended warranty registration and user comments. platform() logs
 * a new user in, keeps the phone number, waits for the Mine header and opens the platform screen.
 * Orders are mostly made through the library with form and add, and read back with orders and
 * detail, so each screen is checked against the platform's own data. Tests that need an order to
 * move on set the platform.stepSeconds property before platform(), and tearDown clears it.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import static com.melnonex.home.ui.home.HomeSteps.open;
import static com.melnonex.home.ui.home.HomeSteps.text;
import static com.melnonex.home.ui.home.HomeSteps.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.bean.http.AfterSaleOrderBody;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrder;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderDetailRes;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderRes;
import cc.lormerel.lib.iotkit.core.XJAccountManager;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnonex.home.App;
import com.melnonex.home.MainActivity;
import com.melnonex.home.R;
import com.melnonex.home.TestSession;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.data.http.bean.ResNoData;
import com.melnonex.home.ui.PdfViewActivity;
import com.melnonex.home.ui.WebViewActivity;
import com.melnonex.home.ui.home.HomeSteps;
import com.melnonex.home.widget.ItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class ServicePlatformTest {

    /**
     * The Robolectric application; shadowOf(app) grants permissions and reads started activities.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Set by platform(); the comment test expects it as the prefilled contact.
     */
    private String phone;

    @Before
    public void setUp() {
        // The MQTT service is bound through the Phone stub before any session starts.
        Phone.bindMqttService(app);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debounce re-enable itself before the looper is reset
        Phone.pause(100);
        // Clearing the step length keeps a one-second step from reaching tests that expect orders
        // to stay under review.
        System.clearProperty("platform.stepSeconds");
        // Logging out after the pause leaves the next test's session free to log a new user in.
        XJAccountManager.getInstance().logout();
    }

    /** A fresh user's service platform screen, opened from the Mine tab. */
    private Activity platform() {
        // Logging in apart from launching gives the phone number kept in the field.
        phone = TestSession.login(app);
        MainActivity main = TestSession.launch(app).get();
        main.findViewById(R.id.tab_mine).performClick();
        TextView nickname = main.findViewById(R.id.tvNickname);
        // The header fills only once the user has loaded; any non-empty nickname shows the Mine
        // tab is ready.
        assertTrue(Phone.waitFor(() -> nickname.getText().length() > 0, 20000));
        main.findViewById(R.id.ite_service_platform).performClick();
        return open(ServicePlatformActivity.class).get();
    }

    private static void type(Activity activity, int item, String text) {
        ((EditText) activity.findViewById(item).findViewById(R.id.et_right_input)).setText(text);
    }

    private static String message(Activity activity, int item) {
        return ((ItemView) activity.findViewById(item)).getMessage();
    }

    private static void toast(String text) {
        // The expected text is the assertion message, so a timeout names the toast that never
        // came.
        assertTrue(text, Phone.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 20000));
    }

    /** Confirms the input dialog on top with the text, or the picker on top as it stands when text is null. */
    private static void confirm(String text) {
        // Input dialogs are AppCompat AlertDialogs while the pickers are framework ones, so each
        // branch casts to its own class.
        if (text != null) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_input_message)).setText(text);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // a moment before the next tap, which ButterKnife ignores within the same frame
        Phone.pause(50);
    }

    /** An order made through the library, as the booking screen would make it. */
    private static AfterSaleOrderBody form(int type, Consumer<AfterSaleOrderBody> change) {
        // Every field a type may require is filled with a valid value, so a default form is
        // accepted for types 1 to 5.
        AfterSaleOrderBody body = new AfterSaleOrderBody();
        body.setType(type);
        body.setLinkname("王先生");
        body.setMobile("13800000000");
        body.setBuyChannel("京东");
        body.setAddress("广州市海珠区示例路2号");
        body.setDeviceType("净水器");
        body.setDeviceModel("RO-500");
        body.setDeviceStatus(1);
        body.setAppointTime(System.currentTimeMillis());
        body.setBuyTime(System.currentTimeMillis());
        body.setLiveDescribe("不出水");
        // The change runs last, so a test can blank one field and see just that field's message.
        change.accept(body);
        return body;
    }

    private static void add(int type) {
        // The platform's answer is not used; the order only needs to exist for the list screens.
        HomeSteps.<AfterSalesOrderRes>call(cb -> XJApiManager.getInstance().addAfterSalesOrder(form(type, b -> { }), cb));
    }

    private static List<AfterSalesOrder> orders() {
        // Lists the current user's orders straight from the platform, independent of any screen.
        return HomeSteps.call(cb -> XJApiManager.getInstance().afterSalesOrderList(cb));
    }

    private static AfterSalesOrderDetailRes detail(int id) {
        return HomeSteps.call(cb -> XJApiManager.getInstance().afterSalesOrderDetail(id, cb));
    }

    private static ActivityController<? extends Activity> progress(Activity platform) {
        // The progress row starts the progress screen, which open then builds and returns as a
        // controller so tests can pause and resume it.
        platform.findViewById(R.id.item_platform_query_progress).performClick();
        return open(ServiceProgressActivity.class);
    }

    @Test
    public void bookingARepairUploadsThePhotoAndSendsTheExpectedTimeAsTheAppointment() throws Exception {
        Activity platform = platform();
        // The repair entry opens the booking form set to repair.
        platform.findViewById(R.id.tv_platform_repair).performClick();
        AfterSaleActivity sale = (AfterSaleActivity) open(AfterSaleActivity.class).get();
        type(sale, R.id.item_after_sale_contact, "王先生");
        type(sale, R.id.item_after_sale_contact_number, "13800000000");
        type(sale, R.id.item_after_sale_address, "广州市海珠区示例路2号");
        type(sale, R.id.item_after_sale_product_type, "净水器");
        type(sale, R.id.item_after_sale_product_model, "RO-500");
        ((EditText) sale.findViewById(R.id.item_after_sale_fault_description)).setText("出水很慢");
        sale.findViewById(R.id.item_after_sale_buy_time).performClick();
        // The buy time picker is confirmed with the value it opens with.
        confirm(null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sale.findViewById(R.id.item_after_sale_live_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_set_avatar_picker_album).performClick();
        IntentForResult pick = shadowOf(sale).getNextStartedActivityForResult();
        // A 640 by 480 grey JPEG in public DCIM stands for the photo of the fault.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "leak.jpg");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answering with the request's own intent gives the screen the file URI as the chosen
        // picture.
        shadowOf(sale).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ViewGroup thumbnails = sale.findViewById(R.id.ll_after_sale_show_picture);
        // One thumbnail shows the picture was taken in before the form is sent.
        assertTrue(Phone.waitFor(() -> thumbnails.getChildCount() == 1, 10000));

        sale.findViewById(R.id.btn_after_sale_determine).performClick();

        toast("预约成功");
        // After a booking the form screen finishes itself.
        assertTrue(sale.isFinishing());
        // A new user has only this order, so the first entry is it.
        AfterSalesOrder order = orders().get(0);
        assertEquals(AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_REPAIR, order.getType());
        // The screen sends its expected service time as the appointment; the test allows a
        // minute's difference from now.
        assertTrue(Math.abs(order.getAppointTime() - System.currentTimeMillis()) < 60000);
        assertEquals("出水很慢", order.getLiveDescribe());
        // One picture gives a single URL under the storage host with no comma; the message shows
        // the actual value on failure.
        assertTrue(order.getLiveImg(), order.getLiveImg().matches("http://cdn\\.qiniu\\.example/[^,]+"));
    }

    @Test
    public void eachOrderTypeRequiresItsOwnFields() {
        // A session is needed for the API, but the form is built directly, as only the ViewModel's
        // checks are tested.
        TestSession.start(app);
        AfterSaleActivity sale = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        // The screen's factory returns the ViewModel the screen itself uses.
        AfterSaleViewModel model = ViewModelProviders.of(sale, sale.factory).get(AfterSaleViewModel.class);

        // A type of -1 is refused before any other field is looked at.
        assertEquals("请输入退换货类型", outcome(model, form(-1, b -> { })));
        assertEquals("请输入联系人", outcome(model, form(2, b -> b.setLinkname(""))));
        assertEquals("请输入联系电话", outcome(model, form(3, b -> b.setMobile(""))));
        // installation: channel, time, address, product and its status; no model, no description
        assertEquals("请输入购买渠道", outcome(model, form(1, b -> b.setBuyChannel(""))));
        // An appointment time of 0 counts as none chosen.
        assertEquals("请选择期望服务时间", outcome(model, form(1, b -> b.setAppointTime(0))));
        assertEquals("请输入详细地址", outcome(model, form(1, b -> b.setAddress(""))));
        assertEquals("请输入产品类型", outcome(model, form(1, b -> b.setDeviceType(""))));
        // A device status of -1 counts as none entered.
        assertEquals("请输入产品状态", outcome(model, form(1, b -> b.setDeviceStatus(-1))));
        // An installation with no model and no description is still accepted, so those fields are
        // not required for type 1.
        assertEquals("sent", outcome(model, form(1, b -> {
            b.setDeviceModel("");
            b.setLiveDescribe("");
        })));
        // repair: time, model and description; no channel, no status
        assertEquals("请选择期望服务时间", outcome(model, form(2, b -> b.setAppointTime(0))));
        assertEquals("请输入产品型号", outcome(model, form(2, b -> b.setDeviceModel(""))));
        assertEquals("请输入故障描述", outcome(model, form(2, b -> b.setLiveDescribe(""))));
        assertEquals("sent", outcome(model, form(2, b -> {
            b.setBuyChannel("");
            b.setDeviceStatus(-1);
        })));
        // return and exchange: no time
        assertEquals("请输入故障描述", outcome(model, form(4, b -> b.setLiveDescribe(""))));
        // A return, type 3, is accepted with no appointment time.
        assertEquals("sent", outcome(model, form(3, b -> b.setAppointTime(0))));
        // extended warranty: channel, buy time and model; no address, time or description
        assertEquals("请输入购买渠道", outcome(model, form(5, b -> b.setBuyChannel(""))));
        // A buy time of 0 counts as empty for the extended warranty.
        assertEquals("购买时间不能为空", outcome(model, form(5, b -> b.setBuyTime(0))));
        assertEquals("请输入产品型号", outcome(model, form(5, b -> b.setDeviceModel(""))));
        assertEquals("sent", outcome(model, form(5, b -> {
            b.setAddress("");
            b.setAppointTime(0);
            b.setLiveDescribe("");
        })));
        // The test expects the warranty order, sent last, at the head of the list, with
        // continueProtect set to 1.
        AfterSalesOrder warranty = orders().get(0);
        assertEquals(5, warranty.getType());
        assertEquals(1, warranty.getContinueProtect());
    }

    /** The message the form is refused with, or "sent" once the platform took it. */
    private static String outcome(AfterSaleViewModel model, AfterSaleOrderBody body) {
        // The result LiveData shows the outcome; the second argument is passed as null here.
        model.addAfterSaleOrder(body, null);
        // The wait relies on the status being LOADING from the call until the answer lands, or it
        // would read the previous form's result.
        assertTrue(Phone.waitFor(() -> model.getAfterSaleResult().getValue().status != Status.LOADING, 10000));
        Resource<ResNoData> result = model.getAfterSaleResult().getValue();
        // A refused form carries the message the screen would toast.
        return result.status == Status.SUCCESS ? "sent" : result.message;
    }

    @Test
    public void progressListsMyOrdersWithoutRegistrationsAndDeletesOne() {
        Activity platform = platform();
        // One warranty registration and three installations, so the screen has both kinds to sort
        // out.
        add(5);
        add(1);
        add(1);
        add(1);
        RecyclerView list = progress(platform).get().findViewById(R.id.rv_service_progress);

        View row = waitForRow(list, "安装");
        // onCreate and onResume each ask for the list: let the second answer land before the delete
        Phone.pause(1000);
        // The row is found again after the pause, as the second answer re-binds the list.
        row = waitForRow(list, "安装");
        // The warranty order is left out, so only the three installations are listed.
        assertEquals(3, list.getAdapter().getItemCount());
        // A new order is still under review.
        assertEquals("审核中", text(row, R.id.tv_service_progress_status));
        // not finished, so nothing to evaluate yet
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_service_progress_evaluate).getVisibility());
        // two rows deleted in a row: the second row is removed once the first has gone
        list.getChildAt(0).findViewById(R.id.tv_service_progress_delete).performClick();
        // Its index is taken straight after the first tap, before that first row has gone.
        list.getChildAt(1).findViewById(R.id.tv_service_progress_delete).performClick();

        // Two deletes leave one row on screen and two orders on the platform: the warranty one and
        // one installation.
        assertTrue(Phone.waitFor(() -> list.getAdapter().getItemCount() == 1, 10000));
        List<AfterSalesOrder> left = orders();
        assertEquals(2, left.size());
        // The platform's order is not sorted by type, so the installation is picked out by type 1.
        AfterSalesOrder kept = left.get(0).getType() == 1 ? left.get(0) : left.get(1);
        // The adapter is cast to read its data; the remaining row must be that same installation.
        assertEquals(kept.getId(), ((AfterSalesOrder) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getId());
    }

    @Test
    public void anOrderUnderReviewOpensAndIsEdited() {
        Activity platform = platform();
        // Status 2 sets the order apart from the defaults, so the test can check the edit keeps
        // it.
        HomeSteps.<AfterSalesOrderRes>call(cb -> XJApiManager.getInstance()
                .addAfterSalesOrder(form(1, b -> b.setDeviceStatus(2)), cb));
        RecyclerView list = progress(platform).get().findViewById(R.id.rv_service_progress);
        waitForRow(list, "安装").findViewById(R.id.cl_service_progress).performClick();
        AfterSaleServiceActivity order = (AfterSaleServiceActivity) open(AfterSaleServiceActivity.class).get();
        assertTrue(Phone.waitFor(() -> "王先生".equals(message(order, R.id.item_service_contact)), 10000));
        // Device status 2 is shown as "货已到安装".
        assertEquals("货已到安装", message(order, R.id.item_service_device_status));

        // The test taps the edit item once before typing and once after, and expects the second
        // tap to save.
        shadowOf(order).clickMenuItem(R.id.action_edit);
        type(order, R.id.item_service_contact, "李女士");
        shadowOf(order).clickMenuItem(R.id.action_edit);

        toast("修改成功");
        AfterSalesOrderDetailRes saved = detail(orders().get(0).getId());
        assertEquals("李女士", saved.getLinkname());
        // The contact changed while the device status stayed as created.
        assertEquals(2, saved.getDeviceStatus());
    }

    @Test
    public void theReturnShipmentIsEnteredAndTheOrderShowsIt() {
        // With one-second steps the platform moves orders on quickly enough for the test.
        System.setProperty("platform.stepSeconds", "1");
        Activity platform = platform();
        add(3);
        // the review passes after a step: the goods go back to the service centre
        Phone.pause(1200);
        RecyclerView list = progress(platform).get().findViewById(R.id.rv_service_progress);
        View row = waitForRow(list, "退货");
        // A return that has passed review shows "同意" in the list.
        assertEquals("同意", text(row, R.id.tv_service_progress_status));
        row.findViewById(R.id.cl_service_progress).performClick();
        AfterSaleServiceActivity order = (AfterSaleServiceActivity) open(AfterSaleServiceActivity.class).get();
        assertTrue(Phone.waitFor(() -> "王先生".equals(message(order, R.id.item_service_contact)), 10000));
        // a return has no purchase channel or product status
        assertEquals(View.GONE, order.findViewById(R.id.item_service_buy_way).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.item_service_device_status).getVisibility());

        shadowOf(order).clickMenuItem(R.id.action_logistic);
        // The logistics item starts the logistics screen for a result; the request is kept to
        // answer it later.
        IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
        // the order reaches the screen as a parcel, with all its fields
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a parcel and reading it back unmarshals the extras as a real
        // launch would.
        started.intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        // The class loader lets getParcelableExtra rebuild AfterSalesOrderDetailRes from the
        // parcel.
        delivered.setExtrasClassLoader(AfterSalesOrderDetailRes.class.getClassLoader());
        LogisticInfoActivity logistics = Robolectric.buildActivity(LogisticInfoActivity.class, delivered).setup().get();
        assertEquals("RO-500", ((AfterSalesOrderDetailRes) delivered.getParcelableExtra("orderDetail")).getDeviceModel());
        // The return contact shows "售后服务中心", the destination of the goods.
        assertEquals("售后服务中心", message(logistics, R.id.item_return_contact));
        // The first tap comes before any text is entered.
        shadowOf(logistics).clickMenuItem(R.id.action_edit);
        // a missing company stops the submit; the next tap, once it is filled in, submits
        shadowOf(logistics).clickMenuItem(R.id.action_edit);
        toast("请输入物流公司");
        type(logistics, R.id.item_service_logistics, "顺丰速运");
        type(logistics, R.id.item_service_logistics_no, "SF1234567890");
        shadowOf(logistics).clickMenuItem(R.id.action_edit);

        toast("提交成功");
        // The logistics screen sets RESULT_OK on submit; that result is handed back to the order
        // screen by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(logistics).getResultCode());
        shadowOf(order).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(logistics).getResultIntent());
        shadowOf(order).clickMenuItem(R.id.action_logistic);
        // Opening logistics again must carry the shipment just entered.
        Intent again = shadowOf(order).getNextStartedActivityForResult().intent;
        Activity shown = Robolectric.buildActivity(LogisticInfoActivity.class, again).setup().get();
        assertEquals("顺丰速运", message(shown, R.id.item_service_logistics));
        assertEquals("SF1234567890", message(shown, R.id.item_service_logistics_no));
        // The platform keeps the shipment in the order's customerLogistics text.
        assertTrue(detail(orders().get(0).getId()).getCustomerLogistics().contains("SF1234567890"));
    }

    @Test
    public void aFinishedOrderIsEvaluatedAndTheEvaluationReadBack() {
        System.setProperty("platform.stepSeconds", "1");
        Activity platform = platform();
        add(1);
        // reviewed, then the visit is made
        Phone.pause(2200);
        ActivityController<? extends Activity> progress = progress(platform);
        RecyclerView list = progress.get().findViewById(R.id.rv_service_progress);
        View row = waitForRow(list, "完成");
        // A finished order without an evaluation offers "评价".
        assertEquals("评价", text(row, R.id.tv_service_progress_evaluate));
        row.findViewById(R.id.tv_service_progress_evaluate).performClick();
        Activity evaluation = open(AfterSaleEvaluationActivity.class).get();
        // The good level is chosen before the content is typed and sent.
        evaluation.findViewById(R.id.ll_after_sale_evaluate_good).performClick();
        ((EditText) evaluation.findViewById(R.id.et_after_sale_evaluate_content)).setText("师傅准时上门，安装很快");
        // The pause keeps the submit tap from being ignored after the earlier taps.
        Phone.pause(50);
        evaluation.findViewById(R.id.btn_after_sale_submit_review).performClick();

        toast("评价成功");
        assertTrue(evaluation.isFinishing());
        // Pausing and resuming the progress screen makes it ask for the list again, so the
        // evaluated row shows.
        progress.pause().resume();
        // An evaluated order offers "查看评价" instead.
        View evaluated = waitForRow(list, "查看评价");
        evaluated.findViewById(R.id.tv_service_progress_evaluate).performClick();
        Activity completed = open(AfterSaleEvaluationCompletedActivity.class).get();
        TextView level = completed.findViewById(R.id.tv_evaluate_level);
        // The level is filled after the evaluation loads; "满意" matches the good level chosen.
        assertTrue(Phone.waitFor(() -> "满意".equals(level.getText().toString()), 10000));
        assertEquals("师傅准时上门，安装很快", text(completed.getWindow().getDecorView(), R.id.tv_evaluate_content));
        // the evaluated order still goes through a parcel, as to the logistics screen
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(detail(orders().get(0).getId()), 0);
        parcel.setDataPosition(0);
        // Reading the parcel back needs the class's own loader to rebuild the detail and its
        // evaluation list.
        AfterSalesOrderDetailRes copy = parcel.readParcelable(AfterSalesOrderDetailRes.class.getClassLoader());
        assertEquals("师傅准时上门，安装很快", copy.getEvaluationList().get(0).getContent());
    }

    @Test
    public void aPdfManualIsDownloadedAndShownAndAnHtmlManualOpensInTheWebView() {
        Activity platform = platform();
        platform.findViewById(R.id.tv_platform_electronic_manual).performClick();
        Activity manuals = open(ElectronicManualCategoryActivity.class).get();
        RecyclerView categories = manuals.findViewById(R.id.rv_manual_product_categories);
        RecyclerView products = manuals.findViewById(R.id.rv_manual_product_by_category);
        waitForRow(categories, "管线机");
        // The product row for a PDF manual starts the PDF screen once its data has come back,
        // hence the wait.
        waitForRow(products, "净水器").performClick();
        assertTrue(Phone.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        // Permissions are granted before the PDF screen starts, so it can save the file to
        // external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity pdf = open(PdfViewActivity.class).get();
        assertEquals("净水器使用说明书", pdf.getTitle().toString());
        TextView view = pdf.findViewById(R.id.pdf_view);
        // The PDF view is a TextView here; its text names the downloaded file once the download is
        // done.
        assertTrue(Phone.waitFor(() -> view.getText().toString().contains("purifier-manual.pdf"), 10000));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "znc").listFiles();
        // One file is saved under external storage in "znc", and its length must be exactly 874
        // bytes.
        assertEquals(874, saved[0].length());
        // a manual the platform does not have: the failure is told and no file is kept
        Intent missing = new Intent(app, PdfViewActivity.class).putExtra("title", "说明书")
                .putExtra("url", "https://platform.iotvendor.example/files/no-such-manual.pdf");
        Robolectric.buildActivity(PdfViewActivity.class, missing).setup();
        toast("下载说明书失败");
        // The failed download adds nothing, so the first manual is still the only file.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "znc").listFiles().length);

        waitForRow(categories, "管线机").performClick();
        // A product whose manual is HTML opens the web view screen instead of the PDF one.
        waitForRow(products, "管线机").performClick();
        assertTrue(Phone.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Activity page = open(WebViewActivity.class).get();
        assertEquals("管线机快速入门", page.getTitle().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        // The web view loads the manual's URL as the platform gives it.
        assertEquals("https://platform.iotvendor.example/files/dispenser-manual.html", url);
    }

    @Test
    public void registeringAProductGivesTheWarrantyCardAndItsDetails() {
        Activity platform = platform();
        platform.findViewById(R.id.tv_extended_warranty_service).performClick();
        Activity card = open(ExtendedWarrantyCardActivity.class).get();
        // The receive button is kept to see it hide after registration.
        View receive = card.findViewById(R.id.btn_receive_research_insurance_card);
        card.findViewById(R.id.tv_view_card_details).performClick();
        Activity none = open(ExtendedWarrantyCardDetailsActivity.class).get();
        // With nothing registered, the details screen shows its empty view.
        assertTrue(Phone.waitFor(() -> none.findViewById(R.id.tv_card_empty).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, receive.getVisibility());
        // Before registration the card shows the no-card drawable.
        assertEquals(R.drawable.bg_extended_warranty_card_no,
                shadowOf(card.findViewById(R.id.iv_extended_card).getBackground()).getCreatedFromResId());

        // The pause keeps the receive tap from being ignored.
        Phone.pause(50);
        receive.performClick();
        IntentForResult started = shadowOf(card).getNextStartedActivityForResult();
        // The form is built from the request intent so the result can later go back to the card
        // screen.
        Activity form = Robolectric.buildActivity(RegistrationEnrollmentRecordActivity.class, started.intent).setup().get();
        int[] items = {R.id.item_enrollment_record_product_contact, R.id.item_enrollment_record_product_contact_number,
                R.id.item_enrollment_record_product_product, R.id.item_enrollment_record_product_model,
                R.id.item_enrollment_record_product_channel};
        // answers runs parallel to items, one answer per item's input dialog.
        String[] answers = {"王先生", "13800000000", "净水器", "RO-500", "天猫"};
        for (int i = 0; i < items.length; i++) {
            form.findViewById(items[i]).performClick();
            confirm(answers[i]);
        }
        form.findViewById(R.id.item_enrollment_record_product_time).performClick();
        // The purchase time picker is confirmed with the value it opens with.
        confirm(null);
        ((EditText) form.findViewById(R.id.et_enrollment_record_product_sn)).setText("SN20190001");
        // Saving sends the record and sets RESULT_OK on the form.
        shadowOf(form).clickMenuItem(R.id.action_save);

        toast("保存成功");
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The card screen gets the result with no data and reloads; the receive button then goes
        // invisible.
        shadowOf(card).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(Phone.waitFor(() -> receive.getVisibility() == View.INVISIBLE, 10000));
        // After registration the card shows the had-card drawable.
        assertEquals(R.drawable.bg_extentded_warranty_card_had,
                shadowOf(card.findViewById(R.id.iv_extended_card).getBackground()).getCreatedFromResId());
        card.findViewById(R.id.tv_view_card_details).performClick();
        Activity details = open(ExtendedWarrantyCardDetailsActivity.class).get();
        // The details block appears in place of the empty view once the record has loaded.
        assertTrue(Phone.waitFor(() -> details.findViewById(R.id.ll_card_details).getVisibility() == View.VISIBLE, 10000));
        View shown = details.getWindow().getDecorView();
        assertEquals("RO-500", text(shown, R.id.tv_card_model));
        assertEquals("SN20190001", text(shown, R.id.tv_card_sn));
        assertEquals("天猫", text(shown, R.id.tv_card_buy_channel));
    }

    @Test
    public void aUserCommentIsSentWithTheStoredPhoneAsContact() {
        Activity platform = platform();
        platform.findViewById(R.id.tv_platform_user_comment).performClick();
        Activity comments = open(UserCommentsActivity.class).get();
        // The contact field starts with the stored phone number, the one platform() logged in
        // with.
        assertEquals(phone, ((EditText) comments.findViewById(R.id.et_user_comments_contact)).getText().toString());
        View submit = comments.findViewById(R.id.btn_user_comments_submit);
        submit.performClick();
        // An empty comment is refused with a toast and the screen stays open.
        toast("请输入您的意见");

        ((EditText) comments.findViewById(R.id.et_user_comments_content)).setText("希望增加滤芯购买入口");
        // The pause keeps the second submit tap from being ignored.
        Phone.pause(50);
        submit.performClick();

        toast("提交成功");
        // A sent comment closes the screen.
        assertTrue(comments.isFinishing());
    }
}
