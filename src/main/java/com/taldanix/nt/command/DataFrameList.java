package com.taldanix.nt.command;

import java.util.ArrayList;

/**
 * 数据帧列表，每个元素是一帧 byte[]。
 */
class DataFrameList extends ArrayList {
}
