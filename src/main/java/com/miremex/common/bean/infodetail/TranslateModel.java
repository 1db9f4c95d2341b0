/*
 * Wraps one translated text in a result object. TranslateResult is an inner class, so it is
 * created from a model, as in model.new TranslateResult(). The two toString methods nest so that
 * the content shows up.
 */
package com.miremex.common.bean.infodetail;

public class TranslateModel {
    TranslateResult result;

    public TranslateResult getResult() {
        return result;
    }

    public void setResult(TranslateResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "TranslateModel{" +
                "result=" + result +
                '}';
    }

    public class TranslateResult {

        private String Content;
        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        @Override
        public String toString() {
            return "TranslateResult{" +
                    "Content='" + Content + '\'' +
                    '}';
        }
    }
}
