package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Parent grouping for all message data layouts.
 */
public interface TransferCarConstant$DATA {
}
