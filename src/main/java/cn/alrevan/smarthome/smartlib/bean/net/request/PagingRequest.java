/*
 * Paged command request whose DataBean holds the page number and size, which can only be written,
 * through setters.
 */
package cn.alrevan.smarthome.smartlib.bean.net.request;

import cn.alrevan.smarthome.smartlib.bean.base.CmdEntity;

/**
 * 分页请求
 * Data is a DataBean, sent as {"PageIndex":n,"PageSize":n}.
 */
public class PagingRequest extends CmdEntity {

    /**
     * Both fields stay 0 until their setters run.
     */
    public static class DataBean {
        /**
         * Pages start at 1.
         */
        private int PageIndex;
        private int PageSize;

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }
    }
}
