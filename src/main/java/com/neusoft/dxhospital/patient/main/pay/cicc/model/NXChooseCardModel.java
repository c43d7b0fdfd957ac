/*
 * Holds one row of the card-choosing list: a bank, a bound card, or both as passed in, plus a
 * selected flag. Every value is set once in the constructor, because there are no setters.
 */
package com.neusoft.dxhospital.patient.main.pay.cicc.model;

/**
 * 中金支付选卡列表的一项：可选银行（bankDto）或已绑定的卡（bingDto），及是否选中
 */
public class NXChooseCardModel {

    private BankDto bankDto;

    private BindingDto bingDto;

    /**
     * Fixed at construction, so changing the selection means building a new model.
     */
    private boolean selected;

    public NXChooseCardModel(BankDto bankDto, BindingDto bingDto, boolean selected) {
        this.bankDto = bankDto;
        this.bingDto = bingDto;
        this.selected = selected;
    }

    public BankDto getBankDto() {
        return bankDto;
    }

    public BindingDto getBingDto() {
        return bingDto;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * 银行
     */
    public static class BankDto {

        private String bankName;

        public BankDto(String bankName) {
            this.bankName = bankName;
        }

        public String getBankName() {
            return bankName;
        }
    }

    /**
     * 已绑定的银行卡
     */
    public static class BindingDto {

        private String bankId;
        private String bankName;
        /**
         * Kept as a string, so leading zeros and the full length stay as given.
         */
        private String accountNumber;

        public BindingDto(String bankId, String bankName, String accountNumber) {
            this.bankId = bankId;
            this.bankName = bankName;
            this.accountNumber = accountNumber;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
