/*
 * Exercises the feedback screen: a logged-in member who fills both fields gets a success toast and
 * the screen finishes, and an empty feedback field or an empty contact field each gets its own
 * toast.
 */
package lz.liulian.dc.settings;

import static org.junit.Assert.*;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.FeedbackActivity;

/** J63: feedback is sent with a contact; both fields are needed. */
public class FeedbackTest extends SettingsTestBase {

    /**
     * Builds the feedback screen directly through setup(), which runs it to the resumed state
     * without navigating from another screen.
     */
    private FeedbackActivity open() {
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @Test
    public void memberSendsFeedback() {
        loginAsMember("13910560071");
        FeedbackActivity a = open();
        ((EditText) a.findViewById(R.id.feedback_edt)).setText("视频有时卡顿");
        ((EditText) a.findViewById(R.id.contact_edt)).setText("13910560071");
        click(a, R.id.submit_tv);
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackAndContactAreRequired() {
        FeedbackActivity a = open();
        ((EditText) a.findViewById(R.id.contact_edt)).setText("13910560072");
        ((EditText) a.findViewById(R.id.feedback_edt)).setText("   ");
        click(a, R.id.submit_tv);
        assertEquals("请输入您的反馈或者建议", toast());
        ((EditText) a.findViewById(R.id.feedback_edt)).setText("建议");
        ((EditText) a.findViewById(R.id.contact_edt)).setText("");
        click(a, R.id.submit_tv);
        assertEquals("请输入您的联系方式", toast());
    }
}
