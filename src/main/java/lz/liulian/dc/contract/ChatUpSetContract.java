/*
 * Manages accost greetings: save one with text, media URLs, a type and a duration, delete one by
 * id, and query the saved list.
 */
package lz.liulian.dc.contract;

import com.bean.AccostBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class ChatUpSetContract {

    public interface Presenter {

        void saveAccost(String content, String medicalUrl, String url, int type, int duration);

        void deleteAccost(int id);

        void queryAccost();

    }

    public interface View extends IView {

        void saveSuccess();

        void getAccost(List<AccostBean> beans);

    }
}
