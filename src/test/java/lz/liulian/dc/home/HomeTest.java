/*
 * Covers the tabbed home: the dialogs on start, the messages tab, the task centre and the "me"
 * tab. Each test seeds the backend and logs in a new member by mobile number to get the
 * MainActivity. It then picks a tab by index with selectTab (here 2 is messages, 3 tasks, 4 me)
 * and finds that page's fragment with HomeTestBase.fragment. Dialogs are read with shown, and
 * started screens with started or startedName, which take the next intent recorded by the shadow.
 * idle follows each tap that reaches the backend.
 */
package lz.liulian.dc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.TaskRewardActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.activity.WithdrawalActivity;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.fragment.EncourageFragment;
import lz.liulian.dc.fragment.MessageItemFragment;
import lz.liulian.dc.fragment.MyFragment;
import lz.liulian.dc.view.AnnouncementDialog;
import lz.liulian.dc.view.ConfirmDialog;
import lz.liulian.dc.view.GreetDialog;
import lz.liulian.dc.view.GreetMemberListDialog;
import lz.liulian.dc.view.GreetRuleDialog;
import lz.liulian.dc.view.UpgradeDialog;

/** J11 the tabbed home and its dialogs, J16 messages, J17 tasks, J18 "me". */
public class HomeTest extends HomeTestBase {

    @Test
    public void homeOffersNoticeUpgradeSignInAndGreeting() {
        // A notice and a version numbered Integer.MAX_VALUE are published before login. The
        // published version is then above any installed one, so the start shows both the notice
        // and the upgrade dialog.
        backend.setNotice("系统公告", "今晚十点维护");
        backend.publishVersion(Integer.MAX_VALUE, "修复了一些问题");
        MainActivity home = loginAsMember("13911000001").get();

        assertEquals("今晚十点维护", text(shown(AnnouncementDialog.class), R.id.content_tv));
        UpgradeDialog upgrade = shown(UpgradeDialog.class);
        assertEquals("修复了一些问题", text(upgrade, R.id.upgrade_content_tv));
        // Cancelling must close the upgrade dialog; idle lets the dismissal run.
        upgrade.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        idle();
        assertFalse(upgrade.isShowing());

        // Confirming the sign-in dialog grants coins, reported by the toast as 10.
        shown(ConfirmDialog.class).findViewById(R.id.ok_tv).performClick();
        idle();
        assertEquals("签到成功，获得10金币", ShadowToast.getTextOfLatestToast());

        // Accepting the greeting rules opens GreetDialog with a non-empty list. Tapping
        // greet_layout closes it and leaves at least one IM conversation, which the messages tab
        // then lists.
        shown(GreetRuleDialog.class).findViewById(R.id.confirm_tv).performClick();
        idle();
        GreetDialog greet = shown(GreetDialog.class);
        assertTrue(((RecyclerView) greet.findViewById(R.id.greet_rv)).getAdapter().getItemCount() > 0);
        greet.findViewById(R.id.greet_layout).performClick();
        idle();
        assertFalse(greet.isShowing());
        assertFalse(TIMManager.getInstance().getConversationList().isEmpty());
        selectTab(home, 2);
        ConversationLayout conversations = fragment(home, MessageItemFragment.class).getView().findViewById(R.id.conversation_layout);
        assertEquals(View.VISIBLE, conversations.getVisibility());
        assertTrue(conversations.getConversationList().getAdapter().getItemCount() > 0);

        // the next start shows the members greeted
        MyApplication.isInit = false;
        // A second MainActivity is built after the flag is cleared, and the check below expects
        // its start to list the greeted members.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        RecyclerView greeted = shown(GreetMemberListDialog.class).findViewById(R.id.greet_rv);
        assertFalse(text(row(greeted, 0), R.id.tvName).isEmpty());
    }

    @Test
    public void anotherMembersMessageShowsInTheListAndOpensTheChat() {
        MainActivity home = loginAsMember("13911000002").get();
        selectTab(home, 2);
        View messages = fragment(home, MessageItemFragment.class).getView();
        // With no conversations the empty view shows. A single text from another member must
        // switch the tab to the conversation layout.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.emptyMessage).getVisibility());
        int other = backend.otherMembers().get(0);
        // myId is the stored user id string, parsed into the backend's int id.
        backend.memberSendsText(other, Integer.parseInt(myId()), "在吗");
        idle();

        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The messages tab's custom view carries an unread badge, which must read 1 after the
        // single message.
        assertEquals("1", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_unread_tv)).getText().toString());
        assertEquals(View.VISIBLE, messages.findViewById(R.id.conversation_layout).getVisibility());
        RecyclerView list = ((ConversationLayout) messages.findViewById(R.id.conversation_layout)).getConversationList();
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent chat = started(home);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void taskCentreSignsInAndClaimsTheBindingReward() {
        // The controller is kept so the home can be paused and resumed later, which must refresh
        // its coin balance.
        ActivityController<MainActivity> start = loginAsMember("13911000003");
        MainActivity home = start.get();
        selectTab(home, 3);
        fragment(home, EncourageFragment.class).getView().findViewById(R.id.task_center_tv).performClick();
        // The intent from the task-centre button is passed to a new TaskRewardActivity, so the
        // screen starts with the extras that the tap gave it.
        Intent intent = started(home);
        assertEquals(TaskRewardActivity.class.getName(), intent.getComponent().getClassName());
        TaskRewardActivity tasks = Robolectric.buildActivity(TaskRewardActivity.class, intent).setup().get();
        idle();

        // Signing in rewrites the daily text and disables the button, so the sign-in cannot be
        // claimed twice.
        tasks.findViewById(R.id.sign_tv).performClick();
        idle();
        assertEquals("已签到，成功领取10金币", text(tasks, R.id.daily_sign_tv));
        assertFalse(tasks.findViewById(R.id.sign_tv).isEnabled());

        // The login mobile counts as bound, so the newbie reward for binding waits to be
        // collected.
        View bind = taskRow(tasks.findViewById(R.id.new_user_task_rv), "绑定手机号");
        assertEquals("the bound mobile's reward waits", View.VISIBLE, bind.findViewById(R.id.receive_tv).getVisibility());
        bind.findViewById(R.id.receive_tv).performClick();
        idle();
        assertEquals("金币领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已完成", text(bind, R.id.brought_tv));
        // Pausing and resuming the home reloads EncourageFragment's balance. 30 is 10 from signing
        // in plus the 20-coin binding reward.
        start.pause().resume();
        idle();
        assertEquals("30", text(fragment(home, EncourageFragment.class).getView(), R.id.coin_amount_tv));
    }

    @Test
    public void taskToDoOpensItsScreenOrSendsTheHomeToItsTab() {
        MainActivity home = loginAsMember("13911000004").get();
        selectTab(home, 3);
        TaskRewardActivity tasks = Robolectric.buildActivity(TaskRewardActivity.class).setup().get();
        idle();
        // A to-do button either starts a screen or sends the home to a tab. The first-withdrawal
        // task starts WithdrawalActivity. The like-a-moment task finishes the task centre and
        // selects tab 1 of the home, which holds the feeds.
        taskRow(tasks.findViewById(R.id.new_user_task_rv), "首次提现").findViewById(R.id.brought_tv).performClick();
        assertEquals(WithdrawalActivity.class.getName(), startedName(tasks));
        taskRow(tasks.findViewById(R.id.daily_task_rv), "动态点赞").findViewById(R.id.brought_tv).performClick();
        idle();
        assertTrue(tasks.isFinishing());
        assertEquals(1, ((TabLayout) home.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void meTabShowsTheMemberAndOpensTheProfile() {
        // The me tab must show the stored user id and a non-empty nickname. info_layout opens the
        // profile and tvTask opens the task centre.
        MainActivity home = loginAsMember("13911000005").get();
        selectTab(home, 4);
        View me = fragment(home, MyFragment.class).getView();
        assertEquals(myId(), text(me, R.id.id_tv));
        assertFalse(text(me, R.id.nickname_tv).isEmpty());
        me.findViewById(R.id.info_layout).performClick();
        Intent profile = started(home);
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        idle();
        me.findViewById(R.id.tvTask).performClick();
        assertEquals(TaskRewardActivity.class.getName(), startedName(home));
    }
}
