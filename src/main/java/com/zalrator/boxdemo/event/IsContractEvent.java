/*
 * Wraps one mutable boolean; getContract autoboxes the primitive to Boolean, so the result is
 * never null.
 */
package com.zalrator.boxdemo.event;

public class IsContractEvent {
    private boolean isContract ;

    public IsContractEvent(boolean isContract) {
        this.isContract = isContract;
    }

    public Boolean getContract() {
        return isContract;
    }

    public void setContract(boolean contract) {
        isContract = contract;
    }
}
