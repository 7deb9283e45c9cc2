/*
 * Holds the voucher-transfer answer: data leads to transfervoucher, which carries the outcome flag
 * and its message. That flag sits inside data, apart from the responsestatus inherited from
 * QueryResponse.
 */
package com.bralevo.mopud.infrastructure.response;

/**
 * Answer of request=transfervoucher: {"data":{"transfervoucher":{"result":bool,"msg":"..."}}}.
 * result tells whether the voucher was moved; msg says why not, or confirms it.
 */
public class TransferVoucherResponse extends QueryResponse {

    private TransferVoucherHolder data;

    public TransferVoucherHolder getData() {
        return data;
    }

    public void setData(TransferVoucherHolder data) {
        this.data = data;
    }

    public class TransferVoucherHolder {
        private TransferVoucherResult transfervoucher;

        public TransferVoucherResult getTransfervoucher() {
            return transfervoucher;
        }

        public void setTransfervoucher(TransferVoucherResult transfervoucher) {
            this.transfervoucher = transfervoucher;
        }
    }

    public class TransferVoucherResult {
        /**
         * A primitive boolean, so an absent "result" key reads as false, exactly like a transfer
         * that did not happen.
         */
        private boolean result;
        private String msg;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
