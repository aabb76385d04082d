package com.taldanix.nt.smartwarehouse.pickupcar;

/**
 * Field offsets in each nested DATA interface are byte positions within a message's parameter
 * payload. Each field starts where the one before it ends, so changing one LENGTH means shifting
 * every later INDEX too.
 */
public interface PickUpCarConstant {

    //Pop out tray config
    int TRAY_OUTSIDE_WIDTH = 300;
    int TRAY_OUTSIDE_HEIGHT = 210;
    int TRAY_INSIDE_WIDTH = 260;

    //Data protocol
    interface DATA {

        //组织1 0x4000 RSP_GET_DEVICE_PARAMETER 获取下位机设备参数信息
        interface RSP_GET_DEVICE_PARAMETER {
            /**
             * Minimum length is the fixed header only: AREA_POS_N starts at byte 39, right after
             * the 1-byte AREA_COUNT at 38, so 38 + 1 = 39 bytes. Area coordinates follow past this
             * point and are not counted in the minimum.
             */
            int MIN_RSP_GET_DEVICE_PARAMETER_LENGTH = 39;

            interface FIELD {
                //描述：控制器设备ID号
                interface DEVICE_ID {
                    int INDEX = 0;
                    int LENGTH = 10;
                }

                //描述：接口服务 API 协议版本
                interface IPS_VER {
                    int INDEX = 10;
                    int LENGTH = 4;
                }

                //描述：中心控制服务动态库版本
                interface MCS_VER {
                    int INDEX = 14;
                    int LENGTH = 4;
                }

                //描述：串口解码服务动态库版本
                interface PCS_VER {
                    int INDEX = 18;
                    int LENGTH = 4;
                }

                //描述：扩展接口服务版本
                interface EXCS_VER {
                    int INDEX = 22;
                    int LENGTH = 4;
                }

                //描述：设备相关信息文件版本
                interface ACCS_VER {
                    int INDEX = 26;
                    int LENGTH = 4;
                }

                //描述：X轴最远还货取货点，相对设备基准点
                interface RIGHT_LIMIT {
                    int INDEX = 30;
                    int LENGTH = 2;
                }

                //描述：Y轴还货取货点，相对设备基准点
                interface TOP_LIMIT {
                    int INDEX = 32;
                    int LENGTH = 2;
                }

                //描述：弹货舱门口定位定位点X坐标，相对设备基准点
                interface POP_POINT_X {
                    int INDEX = 34;
                    int LENGTH = 2;
                }

                //描述：弹货舱门口定位定位点Y坐标，相对设备基准点
                interface POP_POINT_Y {
                    int INDEX = 36;
                    int LENGTH = 2;
                }

                //描述：面板区域个数
                interface AREA_COUNT {
                    int INDEX = 38;
                    int LENGTH = 1;
                }

                //描述：面板区域坐标，参考附录，即x,y,z坐标值
                interface AREA_POS_N {
                    /**
                     * Area coordinates begin here and run to the end of the payload. Their size
                     * comes from AREA_COUNT and CONSTANT.AREA_POS_N.UNIT_BYTE, not from a fixed
                     * LENGTH.
                     */
                    int INDEX = 39;
                }
            }



            interface CONSTANT {
                interface AREA_POS_N {
                    /**
                     * Byte width of one coordinate value. The comment above AREA_POS_N speaks of
                     * x, y and z values, so an area would take 3 * 2 = 6 bytes if all three are
                     * sent.
                     */
                    int UNIT_BYTE = 2;
                }
            }
        }

        //组织1 0xF002 RSP_UNLOAD_GOODS 同步卸载物品，直接复位
        //参数内容说明：无
        interface RSP_UNLOAD_GOODS {
            /**
             * Fixed response size: ERR_CODE (2) + MCH_STA (1) + RESERVE (1) = 4 bytes. The name
             * keeps its spelling LENTH, so lookups must use it as written.
             */
            int LENTH = 4;

            interface FIELD {
                //描述：错误码，0x0000 为成功
                interface ERR_CODE {
                    int INDEX = 0;
                    int LENGTH = 2;
                }

                //描述：机械状态
                //SS 为 1 时表示指定格子状态为取完商品，为 0 时表示没有取完；RR 表示注册码是否有效，
                //为 1 时表示有效，为 0 表示无效；BB 表示注册码是否注册，为 1 表示已经注册，为 0 时表示没有注册；
                //RR、BB 用于标识注册状态，MM 在为 0 时表示手动模式，为 1 时表示自动模式 ；LL 表示锁舱门状态，为
                //01 时表示门锁定，为 00 时表示门解锁，为 10 时表示门正在解锁，为 11 时表示门未知状态；TTeh₄e₃e₂e₁
                //表示故障状态，为 1 时表示对应故障 ，为 0 时表示无故障：
                //e₁ 表示皮带马达故障；e₂ 表示综合故障；e₃ 表示轴运动过程中的碰撞或定位位置超界故障 e₄ 表
                //示区域加取货点不可到达故障，h₄ 表示货仓门状态；
                interface MCH_STA {
                    int INDEX = 2;
                    int LENGTH = 1;
                }

                //描述：保留
                interface RESERVE {
                    int INDEX = 3;
                    int LENGTH = 1;
                }
            }
            interface CONSTANT {
                interface RESERVE {
                    byte DEFAULT_VALUE = 0x00;
                }
            }
        }

        //组织1 0xC002 REQ_UNLOAD_GOODS 同步卸载物品，直接复位
        //参数内容说明：无
        interface REQ_UNLOAD_GOODS {
            int LENTH = 1;
            interface FIELD {

                interface RESERVE {
                    int INDEX = 0;
                    int LENGTH = 1;
                }
            }

            interface CONSTANT {
                interface RESERVE {
                    byte DEFAULT_VALUE = 0x00;
                }
            }
        }

        //组织1 0xC001 REQ_SCAN_SHELF_LOCATION 商品位置获取
        //参数内容说明：无
        //描述：保留，值为 0
        interface REQ_SCAN_SHELF_LOCATION {
            int LENTH = 1;
            interface FIELD {

                interface RESERVE {
                    int INDEX = 0;
                    int LENGTH = 1;
                }
            }
            interface CONSTANT {
                interface RESERVE {
                    byte DEFAULT_VALUE = 0x00;
                }
            }

        }

        //组织1 0x8001 RSP_SCAN_SHELF_LOCATION 商品位置获取
        //参数内容说明：
        //LLLL：错误码，0x0000 为成功
        //描述：错误码
        //MM：机械状态
        //描述：SS 为 1 时表示指定格子状态为取完商品，为 0 时表示没有取完；RR 表示注册码是否有效，为 1 时表
        //示有效，为 0 表示无效；BB 表示注册码是否注册，为 1 表示已经注册，为 0 时表示没有注册；RR、BB 用于
        //标识注册状态，MM 在为 0 时表示手动模式，为 1 时表示自动模式 LL 表示锁舱门状态，
        //为 01 时表示门锁定，为 00 时表示门解锁，为 10 时表示门正在解锁，为 11 时表示门未知状态 TT 为存储位
        //置数目
        //描述：eh₆h₅h₄h₃h₂h₁
        //e 表示故障状态，为 1 时表示对应故障，为 0 时表示无故障
        //h₆ 表示夹取机构状态，
        //h₅ 表示冲出机构状态，
        //h₄ 表示 2#皮带检测到正面进门信号，
        //h₃ 表示 2#皮带检测到反面进门信号，
        //h₂ 表示 1#皮带检测到正面进门信号，
        //h₁ 表示 1#皮带检测到反面进门信号； 描述：如下说明为一个存储位置的商品描述，重复次数等于 TT 值
        //SS：每层商品数量，若不为 0 则表示此层有商品。每 4bit 表示一个“列”商品数量，8bit 共可表示两个“列”商品数量，0000 表示对应列没有商品 ；
        //PP：每一层/平面号。（表示第 1 平面至第 15 平面）当值为 0 时，则对应的两个“列”共 8 个子格是缺风扇格
        //WW：每一区域号
        interface RSP_SCAN_SHELF_LOCATION {
            /**
             * Header size before the repeated floor records: ERR_CODE (2) + MCH_STA (1) +
             * FLOOR_COUNT (2) = 5. A payload of exactly 5 bytes carries zero floor records.
             */
            int MIN_LENGTH = 5;
            interface FIELD {
                interface ERR_CODE {

                    int INDEX = 0;
                    int LENGTH = 2;
                }
                interface MCH_STA {

                    int INDEX = 2;
                    int LENGTH = 1;
                }
                interface FLOOR_COUNT {

                    int INDEX = 3;
                    int LENGTH = 2;
                }
                interface FLOOR_DATA {
                    /**
                     * Records start right after the 5-byte header. Record i begins at 5 + i *
                     * SINGLE_FLOOR_DATA.LENGTH; for example, the third record (i = 2) starts at 5
                     * + 2 * 3 = 11.
                     */
                    int INDEX = 5;
                    interface SINGLE_FLOOR_DATA {
                        /**
                         * Each record is AREA + FLOOR + COUNT, 1 byte each, 3 bytes in total.
                         * Inner INDEX values are relative to the record's start, not to the
                         * payload.
                         */
                        int LENGTH = 3;
                        interface AREA {
                            int INDEX = 0;
                            int LENGTH = 1;
                        }
                        interface FLOOR {
                            int INDEX = 1;
                            int LENGTH = 1;
                        }
                        interface COUNT {
                            int INDEX = 2;
                            int LENGTH = 1;
                        }
                    }
                }

            }
            interface CONSTANT {
            }
        }

        //组织1 0xC003 REQ_GET_SHELF_LOCATION 指定区域获取商品位置
        //参数内容说明：NN 为区域号。
        //当 NN=0xFF 表示的含义为：上位机想知道这台机器的商品货道分布情况（此处包含所有正常货道和缺风扇货道）；
        //NN≠0xFF 表示的含义：上位机想知道某区域的商品货道分布情况（此处包含所有正常货道和缺风扇货道）。
        interface REQ_GET_SHELF_LOCATION {
            int LENTH = 1;
            interface FIELD {

                interface RESERVE {
                    int INDEX = 0;
                    int LENGTH = 1;
                }
            }

            interface CONSTANT {
                interface RESERVE {
                    byte DEFAULT_VALUE = 0x00;
                }
            }
        }

        //组织1 0x8003 RSP_GET_SHELF_LOCATION 指定区域获取商品位置
        //参数内容说明： LLLL：错误码，0x0000 为成功。
        //描述：错误码
        //MM：机械状态
        //描述：SS 为 1 时表示指定格子状态为取完商品，为 0 时表示没有取完；RR 表示注册码是否有效，为 1 时表
        //示有效，为 0 表示无效；BB 表示注册码是否注册，为 1 表示已经注册，为 0 时表示没有注册；RR、BB 用于
        //标识注册状态，MM 在为 0 时表示手动模式，为 1 时表示自动模式 LL 表示锁舱门状态，
        //为 01 时表示门锁定，为 00 时表示门解锁，为 10 时表示门正在解锁，为 11 时表示门未知状态 eh₂h₁
        //e 表示故障状态，为 1 时表示对应故障，为 0 时表示无故障
        //h₂ 表示皮带马达故障；
        //h₁ 表示综合故障； z 为总存储位置数量
        //描述：如下说明为一个存储位置的商品描述，重复次数等于 z 值
        //kk：货到通道类型，当 kk<4 时定义为升降货道
        //ii：货到索引号，从 0 开始
        //NN：区域号，ii,kk,NN 共同确定某个具体货道位置
        //XXXX：对应商品的定位点坐标位置(此时缺风扇货道，坐标为空，坐标值为-1)
        interface RSP_GET_SHELF_LOCATION {
            /**
             * Same 5-byte header as the scan response; location records follow at byte 5.
             */
            int MIN_LENGTH = 5;
            interface FIELD {
                interface ERR_CODE {

                    int INDEX = 0;
                    int LENGTH = 2;
                }
                interface MCH_STA {

                    int INDEX = 2;
                    int LENGTH = 1;
                }
                interface LOCATION_COUNT {

                    int INDEX = 3;
                    int LENGTH = 2;
                }
                interface LOCATION_DATA {

                    int INDEX = 5;
                    interface SINGLE_LOCATION_DATA {
                        /**
                         * One location record is 1 + 1 + 1 + 2 + 2 = 7 bytes. The record count
                         * comes from LOCATION_COUNT, so the expected payload length is 5 + count *
                         * 7; for example, 3 locations take 26 bytes.
                         */
                        int LENGTH = 7;
                        interface AREA {
                            int INDEX = 0;
                            int LENGTH = 1;
                        }
                        interface FLOOR {
                            int INDEX = 1;
                            int LENGTH = 1;
                        }
                        interface NUM {
                            int INDEX = 2;
                            int LENGTH = 1;
                        }
                        interface POS_X {
                            /**
                             * Per the protocol comment above, a shelf slot with the fan-missing
                             * status has no coordinate and reports -1 here, so a 2-byte value must
                             * be read as signed to see it.
                             */
                            int INDEX = 3;
                            int LENGTH = 2;
                        }
                        interface POS_Y {
                            int INDEX = 5;
                            int LENGTH = 2;
                        }
                    }
                }

            }

            interface CONSTANT {
            }
        }

        //组织1 0xC111 REQ_SCAN_SHELF_SPECIFIED_LOCATION 指定位置获取商品信息
       // 描述：NN 为区域号，PP 平面号
        //参数内容说明：
        interface REQ_SCAN_SHELF_SPECIFIED_LOCATION {
            /**
             * Zero minimum allows an empty request. Each queried location adds a 2-byte area/floor
             * pair starting at byte 0.
             */
            int MIN_LENGTH = 0;
            interface FIELD {

                interface SCAN_LOCATION {
                    int INDEX = 0;
                    interface SINGLE_SCAN_LOCATION {
                        int LENGTH = 2;
                        interface AREA {
                            int INDEX = 0;
                            int LENGTH = 1;
                        }
                        interface FLOOR {
                            int INDEX = 1;
                            int LENGTH = 1;
                        }
                    }
                }
            }
            interface CONSTANT {
            }

        }


        //组织1 0x8111 RSP_SCAN_SHELF_SPECIFIED_LOCATION 指定位置获取商品信息
        //参数内容说明：
        //LLLL：错误码，0x0000 为成功
        //描述：错误码
        //MM：机械状态
        //描述：SS 为 1 时表示指定格子状态为取完商品，为 0 时表示没有取完；RR 表示注册码是否有效，为 1 时表
        //示有效，为 0 表示无效；BB 表示注册码是否注册，为 1 表示已经注册，为 0 时表示没有注册；RR、BB 用于
        //标识注册状态，MM 在为 0 时表示手动模式，为 1 时表示自动模式 LL 表示锁舱门状态，为 01 时表示门锁定，为 00 时表示门解锁，为 10 时表示门正在解锁，为 11 时表示门未知状态
        //FF：层次数量
        //描述：如下说明为一个层次存储位置的商品描述，重复次数等于 FF 值
        //kk：区域号，kk 类型存储数量
        //SS：每 4bit 表示一个“列”商品数量，0000 表示对应列没有商品或是缺风扇格。
        //PP：对应的平面号。（表示商品在那层，ii 为那列）存储类型为缺风扇格屏蔽掉的位数为 1
        interface RSP_SCAN_SHELF_SPECIFIED_LOCATION {
            /**
             * Header is the same 5 bytes as the other shelf responses, followed by 3-byte floor
             * records.
             */
            int MIN_LENGTH = 5;
            interface FIELD {

                interface ERR_CODE {

                    int INDEX = 0;
                    int LENGTH = 2;
                }
                interface MCH_STA {

                    int INDEX = 2;
                    int LENGTH = 1;
                }
                interface FLOOR_COUNT {

                    int INDEX = 3;
                    int LENGTH = 2;
                }
                interface FLOOR_DATA {
                    int INDEX = 5;
                    interface SINGLE_FLOOR_DATA {
                        int LENGTH = 3;
                        interface AREA {
                            int INDEX = 0;
                            int LENGTH = 1;
                        }
                        interface FLOOR {
                            int INDEX = 1;
                            int LENGTH = 1;
                        }
                        interface COUNT {
                            int INDEX = 2;
                            int LENGTH = 1;
                        }
                    }

                }

            }

            interface CONSTANT {
            }
        }


        //组织1 0xC004 REQ_OUT_GOODS 出货（参数设置 MN）
        // MN==0，每次取一个货MN>1，写 MN 后，每次最多取 MN 个货（MN<=0x14）。
        interface REQ_OUT_GOODS {
            /**
             * MODE and COUNT make up a 2-byte header. Goods entries of 4 bytes each start at byte
             * 2, so a request for n goods is 2 + 4 * n bytes; for example, 20 goods take 82 bytes.
             */
            int MIN_LENGTH = 2;
            interface FIELD {

                interface MODE {
                    int INDEX = 0;
                    int LENGTH = 1;


                }

                interface COUNT {
                    int INDEX = 1;
                    int LENGTH = 1;
                }

                interface GOODS {
                    int INDEX = 2;

                    interface SINGLE_GOODS {

                        int LENGTH = 4;

                        /**
                         * This nested interface is named INDEX and itself declares a constant
                         * INDEX. Inside SINGLE_GOODS, the name INDEX refers to this interface, not
                         * to SINGLE_GOODS' own offset.
                         */
                        interface INDEX {
                            int INDEX = 0;
                            int LENGTH = 1;
                        }


                        interface AREA {
                            int INDEX = 1;
                            int LENGTH = 1;
                        }

                        interface FLOOR {
                            int INDEX = 2;
                            int LENGTH = 1;
                        }

                        //间隔大于 1 的多取时按最大间隔平均分方式处理
                        interface NUM {
                            int INDEX = 3;
                            int LENGTH = 1;
                        }
                    }
                }
            }
            interface CONSTANT {

                interface NUM {
                    /**
                     * 20 is 0x14, the upper bound on the number of goods per pick given in the
                     * protocol comment above.
                     */
                    int MAX_NUM = 20;
                }

                interface MODE {
                    /**
                     * The protocol comment speaks of MN == 0 for one item at a time, while
                     * MULTIPLE is defined here as 1. Both values come from this interface, so
                     * compare against these constants rather than against the comment.
                     */
                    int SINGLE = 0;
                    int MULTIPLE = 1;
                }


            }
        }

        //组织1 0x8004 RSP_OUT_GOODS 出货（参数设置 MN）
       // 参数内容说明：
       // ：MN==0，每次取一个货MN>1，写 MN 后，每次最多取 MN 个货（MN<=0x14）。
        interface RSP_OUT_GOODS {
            /**
             * Header is ERR_CODE (2) + MCH_STA (1) + FAILED_COUNT (1) = 4 bytes. Any per-item data
             * starts at byte 4.
             */
            int MIN_LENGTH = 4;
            int MIN_OUT_GOODS_RESULT_LENGTH = MIN_LENGTH;
            interface FIELD {

                interface ERR_CODE {
                   int INDEX = 0;
                    int LENGTH = 2;
                }
                interface MCH_STA {
                    int INDEX = 2;
                    int LENGTH = 1;
                }
                interface FAILED_COUNT {
                    int INDEX = 3;
                    int LENGTH = 1;
                }

                interface INDEX {
                    /**
                     * Only a start offset is given here; how many bytes follow is governed by
                     * FAILED_COUNT, not by a fixed LENGTH.
                     */
                    int INDEX = 4;
                }
            }

            interface CONSTANT {

            }
        }
    }
}
