/*
 * Lets the user choose which of up to seven entries counts as the first one, storing that choice
 * as an integer under the preference key "firstIndex". On creation the stored index is read, and
 * each option row is shown or hidden: six of them by boolean intent extras and the seventh by the
 * "isShowXCBD" preference. The stored index is then checked against those visible rows. If the
 * stored row is hidden, a replacement is picked and saved at once. After that, row clicks only
 * move the check mark and update the in-memory index, and the save button writes the index back
 * and closes the screen.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;

/**
 * 功能描述: ${首页设置}
 */

public class MainSettingActivity extends BaseActivity {
    /**
     * Each option is a pair of views: a LinearLayout row with the ll_ prefix that is shown, hidden
     * and clicked, and an ImageView with the iv_ prefix whose icon is switched between
     * check_circle_s (selected) and check_circle_s_1 (not selected).
     */
    @BindView(R.id.iv_mainsetting_sy)
    ImageView ivMainsettingSy;
    @BindView(R.id.iv_mainsetting_bddd)
    ImageView ivMainsettingBddd;
    @BindView(R.id.iv_mainsetting_dd)
    ImageView ivMainsettingDd;
    @BindView(R.id.iv_mainsetting_scdd)
    ImageView ivMainsettingScdd;
    @BindView(R.id.iv_mainsetting_ddfj)
    ImageView ivMainsettingDdfj;
    @BindView(R.id.iv_mainsetting_ddlj)
    ImageView ivMainsettingDdlj;
    @BindView(R.id.btn_mainsetting_save)
    Button btnMainsettingSave;
    @BindView(R.id.ll_mainsetting_bddd)
    LinearLayout llMainsettingBddd;
    @BindView(R.id.ll_mainsetting_dd)
    LinearLayout llMainsettingDd;
    @BindView(R.id.ll_mainsetting_scdd)
    LinearLayout llMainsettingScdd;
    @BindView(R.id.ll_mainsetting_ddfj)
    LinearLayout llMainsettingDdfj;
    @BindView(R.id.ll_mainsetting_ddlj)
    LinearLayout llMainsettingDdlj;
    @BindView(R.id.ll_mainsetting_sy)
    LinearLayout llMainsettingSy;
    /**
     * Unlike the other six pairs, this row's visibility does not come from the intent but from the
     * "isShowXCBD" boolean stored in SharedPreferenceUtil.
     */
    @BindView(R.id.iv_mainsetting_xckd)
    ImageView ivMainsettingXckd;
    @BindView(R.id.ll_mainsetting_xckd)
    LinearLayout llMainsettingXckd;

    /**
     * Index of the selected option: 0 sy, 1 bddd, 2 dd, 3 scdd, 4 ddfj, 5 ddlj, 6 xckd. Row clicks
     * change only this field, so a choice is lost unless the save button writes it to preferences.
     */
    private int firstIndex = 0;

    @Override
    public int setBaseView() {
        return R.layout.activity_main_setting;
    }

    @Override
    public String setTitleText() {
        return "首页设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, because initView calls setVisibility and
        // setImageResource on the bound fields.
        ButterKnife.bind(this);

        // This is the value saved earlier. initView may replace it, and may save the replacement,
        // if the row it points to is not visible this time.
        firstIndex = SharedPreferenceUtil.getIntData("firstIndex");
        initView();
    }

    private void initView() {
        // Every extra defaults to false, so an intent that carries none of these keys hides all
        // six intent-driven rows and leaves only the xckd row, and only if its preference is set.
        if (getIntent().getBooleanExtra("isSY", false)) {
            llMainsettingSy.setVisibility(View.VISIBLE);
        } else {
            llMainsettingSy.setVisibility(View.GONE);
        }

        if (getIntent().getBooleanExtra("isDD", false)) {
            llMainsettingDd.setVisibility(View.VISIBLE);
        } else {
            llMainsettingDd.setVisibility(View.GONE);
        }
        if (getIntent().getBooleanExtra("isBDDD", false)) {
            llMainsettingBddd.setVisibility(View.VISIBLE);
        } else {
            llMainsettingBddd.setVisibility(View.GONE);
        }
        if (getIntent().getBooleanExtra("isSC", false)) {
            llMainsettingScdd.setVisibility(View.VISIBLE);
        } else {
            llMainsettingScdd.setVisibility(View.GONE);
        }
        if (getIntent().getBooleanExtra("isFJ", false)) {
            llMainsettingDdfj.setVisibility(View.VISIBLE);
        } else {
            llMainsettingDdfj.setVisibility(View.GONE);
        }
        if (getIntent().getBooleanExtra("isLJ", false)) {
            llMainsettingDdlj.setVisibility(View.VISIBLE);
        } else {
            llMainsettingDdlj.setVisibility(View.GONE);
        }

        // The same preference is read again in the selection branches below, so the row's
        // visibility and its use as a fallback always agree within one call.
        if (SharedPreferenceUtil.getBooleanData("isShowXCBD")) {
            llMainsettingXckd.setVisibility(View.VISIBLE);
        } else {
            llMainsettingXckd.setVisibility(View.GONE);
        }


        // If the saved entry is hidden, fall back to the first visible one and save it
        if (firstIndex == 0) {
            // The stored choice is 0 and the sy row is visible, so only the icon is set and
            // nothing is written, because the saved value is already correct. This branch's
            // fallback order is dd (2) before bddd (1), the reverse of the order the other
            // branches use.
            if (getIntent().getBooleanExtra("isSY", false)) {
                ivMainsettingSy.setImageResource(R.mipmap.check_circle_s);
            } else {
                if (getIntent().getBooleanExtra("isDD", false)) {
                    firstIndex = 2;
                    ivMainsettingDd.setImageResource(R.mipmap.check_circle_s);
                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                } else {
                    if (getIntent().getBooleanExtra("isBDDD", false)) {
                        firstIndex = 1;
                        ivMainsettingBddd.setImageResource(R.mipmap.check_circle_s);
                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                    } else {
                        if (getIntent().getBooleanExtra("isSC", false)) {
                            firstIndex = 3;
                            ivMainsettingScdd.setImageResource(R.mipmap.check_circle_s);
                            SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                        } else {
                            if (getIntent().getBooleanExtra("isFJ", false)) {
                                firstIndex = 4;
                                ivMainsettingDdfj.setImageResource(R.mipmap.check_circle_s);
                                SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                            } else {
                                if (getIntent().getBooleanExtra("isLJ", false)) {
                                    firstIndex = 5;
                                    ivMainsettingDdlj.setImageResource(R.mipmap.check_circle_s);
                                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                } else {
                                    // This is the last fallback. If no row at all is visible, no
                                    // icon gets checked, firstIndex stays 0 and nothing is saved.
                                    if (SharedPreferenceUtil.getBooleanData("isShowXCBD")) {
                                        firstIndex = 6;
                                        ivMainsettingXckd.setImageResource(R.mipmap.check_circle_s);
                                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (firstIndex == 2) {
            // Branches 1 to 5 keep the stored choice if its row is visible. Otherwise they try sy,
            // bddd, dd, scdd, ddfj, ddlj and xckd in that order, skipping the stored one. Example:
            // stored 2, isDD false, isSY false, isBDDD true gives firstIndex 1, the bddd icon
            // checked, and 1 saved.
            if (getIntent().getBooleanExtra("isDD", false)) {
                ivMainsettingDd.setImageResource(R.mipmap.check_circle_s);
            } else {
                if (getIntent().getBooleanExtra("isSY", false)) {
                    firstIndex = 0;
                    ivMainsettingSy.setImageResource(R.mipmap.check_circle_s);
                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                } else {
                    if (getIntent().getBooleanExtra("isBDDD", false)) {
                        firstIndex = 1;
                        ivMainsettingBddd.setImageResource(R.mipmap.check_circle_s);
                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                    } else {
                        if (getIntent().getBooleanExtra("isSC", false)) {
                            firstIndex = 3;
                            ivMainsettingScdd.setImageResource(R.mipmap.check_circle_s);
                            SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                        } else {
                            if (getIntent().getBooleanExtra("isFJ", false)) {
                                firstIndex = 4;
                                ivMainsettingDdfj.setImageResource(R.mipmap.check_circle_s);
                                SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                            } else {
                                if (getIntent().getBooleanExtra("isLJ", false)) {
                                    firstIndex = 5;
                                    ivMainsettingDdlj.setImageResource(R.mipmap.check_circle_s);
                                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                } else {
                                    if (SharedPreferenceUtil.getBooleanData("isShowXCBD")) {
                                        firstIndex = 6;
                                        ivMainsettingXckd.setImageResource(R.mipmap.check_circle_s);
                                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (firstIndex == 1) {
            // Stored choice 1 (bddd): its fallback order is sy, dd, scdd, ddfj, ddlj, xckd. If
            // none of them is visible, the index stays 1 and is not saved.
            if (getIntent().getBooleanExtra("isBDDD", false)) {
                ivMainsettingBddd.setImageResource(R.mipmap.check_circle_s);
            } else {
                if (getIntent().getBooleanExtra("isSY", false)) {
                    firstIndex = 0;
                    ivMainsettingSy.setImageResource(R.mipmap.check_circle_s);
                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                } else {
                    if (getIntent().getBooleanExtra("isDD", false)) {
                        firstIndex = 2;
                        ivMainsettingDd.setImageResource(R.mipmap.check_circle_s);
                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                    } else {
                        if (getIntent().getBooleanExtra("isSC", false)) {
                            firstIndex = 3;
                            ivMainsettingScdd.setImageResource(R.mipmap.check_circle_s);
                            SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                        } else {
                            if (getIntent().getBooleanExtra("isFJ", false)) {
                                firstIndex = 4;
                                ivMainsettingDdfj.setImageResource(R.mipmap.check_circle_s);
                                SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                            } else {
                                if (getIntent().getBooleanExtra("isLJ", false)) {
                                    firstIndex = 5;
                                    ivMainsettingDdlj.setImageResource(R.mipmap.check_circle_s);
                                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                } else {
                                    if (SharedPreferenceUtil.getBooleanData("isShowXCBD")) {
                                        firstIndex = 6;
                                        ivMainsettingXckd.setImageResource(R.mipmap.check_circle_s);
                                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (firstIndex == 3) {
            // Stored choice 3 (scdd): it falls back through sy, bddd, dd, ddfj, ddlj, xckd, and
            // only the first visible one in that sequence is checked and saved.
            if (getIntent().getBooleanExtra("isSC", false)) {
                ivMainsettingScdd.setImageResource(R.mipmap.check_circle_s);
            } else {
                if (getIntent().getBooleanExtra("isSY", false)) {
                    firstIndex = 0;
                    ivMainsettingSy.setImageResource(R.mipmap.check_circle_s);
                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                } else {
                    if (getIntent().getBooleanExtra("isBDDD", false)) {
                        firstIndex = 1;
                        ivMainsettingBddd.setImageResource(R.mipmap.check_circle_s);
                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                    } else {
                        if (getIntent().getBooleanExtra("isDD", false)) {
                            firstIndex = 2;
                            ivMainsettingDd.setImageResource(R.mipmap.check_circle_s);
                            SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                        } else {
                            if (getIntent().getBooleanExtra("isFJ", false)) {
                                firstIndex = 4;
                                ivMainsettingDdfj.setImageResource(R.mipmap.check_circle_s);
                                SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                            } else {
                                if (getIntent().getBooleanExtra("isLJ", false)) {
                                    firstIndex = 5;
                                    ivMainsettingDdlj.setImageResource(R.mipmap.check_circle_s);
                                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                } else {
                                    if (SharedPreferenceUtil.getBooleanData("isShowXCBD")) {
                                        firstIndex = 6;
                                        ivMainsettingXckd.setImageResource(R.mipmap.check_circle_s);
                                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (firstIndex == 4) {
            // Stored choice 4 (ddfj): it falls back through sy, bddd, dd, scdd, ddlj, xckd.
            if (getIntent().getBooleanExtra("isFJ", false)) {
                ivMainsettingDdfj.setImageResource(R.mipmap.check_circle_s);
            } else {
                if (getIntent().getBooleanExtra("isSY", false)) {
                    firstIndex = 0;
                    ivMainsettingSy.setImageResource(R.mipmap.check_circle_s);
                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                } else {
                    if (getIntent().getBooleanExtra("isBDDD", false)) {
                        firstIndex = 1;
                        ivMainsettingBddd.setImageResource(R.mipmap.check_circle_s);
                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                    } else {
                        if (getIntent().getBooleanExtra("isDD", false)) {
                            firstIndex = 2;
                            ivMainsettingDd.setImageResource(R.mipmap.check_circle_s);
                            SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                        } else {
                            if (getIntent().getBooleanExtra("isSC", false)) {
                                firstIndex = 3;
                                ivMainsettingScdd.setImageResource(R.mipmap.check_circle_s);
                                SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                            } else {
                                if (getIntent().getBooleanExtra("isLJ", false)) {
                                    firstIndex = 5;
                                    ivMainsettingDdlj.setImageResource(R.mipmap.check_circle_s);
                                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                } else {
                                    if (SharedPreferenceUtil.getBooleanData("isShowXCBD")) {
                                        firstIndex = 6;
                                        ivMainsettingXckd.setImageResource(R.mipmap.check_circle_s);
                                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (firstIndex == 5) {
            // Stored choice 5 (ddlj): it falls back through sy, bddd, dd, scdd, ddfj, xckd.
            if (getIntent().getBooleanExtra("isLJ", false)) {
                ivMainsettingDdlj.setImageResource(R.mipmap.check_circle_s);
            } else {
                if (getIntent().getBooleanExtra("isSY", false)) {
                    firstIndex = 0;
                    ivMainsettingSy.setImageResource(R.mipmap.check_circle_s);
                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                } else {
                    if (getIntent().getBooleanExtra("isBDDD", false)) {
                        firstIndex = 1;
                        ivMainsettingBddd.setImageResource(R.mipmap.check_circle_s);
                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                    } else {
                        if (getIntent().getBooleanExtra("isDD", false)) {
                            firstIndex = 2;
                            ivMainsettingDd.setImageResource(R.mipmap.check_circle_s);
                            SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                        } else {
                            if (getIntent().getBooleanExtra("isSC", false)) {
                                firstIndex = 3;
                                ivMainsettingScdd.setImageResource(R.mipmap.check_circle_s);
                                SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                            } else {
                                if (getIntent().getBooleanExtra("isFJ", false)) {
                                    firstIndex = 4;
                                    ivMainsettingDdfj.setImageResource(R.mipmap.check_circle_s);
                                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                } else {
                                    if (SharedPreferenceUtil.getBooleanData("isShowXCBD")) {
                                        firstIndex = 6;
                                        ivMainsettingXckd.setImageResource(R.mipmap.check_circle_s);
                                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (firstIndex == 6) {
            // Index 6 is tested against the preference instead of an intent extra, the same test
            // that set the xckd row's visibility. Its fallback runs sy, bddd, dd, scdd, ddfj,
            // ddlj.
            if (SharedPreferenceUtil.getBooleanData("isShowXCBD")) {
                ivMainsettingXckd.setImageResource(R.mipmap.check_circle_s);
            } else {
                if (getIntent().getBooleanExtra("isSY", false)) {
                    firstIndex = 0;
                    ivMainsettingSy.setImageResource(R.mipmap.check_circle_s);
                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                } else {
                    if (getIntent().getBooleanExtra("isBDDD", false)) {
                        firstIndex = 1;
                        ivMainsettingBddd.setImageResource(R.mipmap.check_circle_s);
                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                    } else {
                        if (getIntent().getBooleanExtra("isDD", false)) {
                            firstIndex = 2;
                            ivMainsettingDd.setImageResource(R.mipmap.check_circle_s);
                            SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                        } else {
                            if (getIntent().getBooleanExtra("isSC", false)) {
                                firstIndex = 3;
                                ivMainsettingScdd.setImageResource(R.mipmap.check_circle_s);
                                SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                            } else {
                                if (getIntent().getBooleanExtra("isFJ", false)) {
                                    firstIndex = 4;
                                    ivMainsettingDdfj.setImageResource(R.mipmap.check_circle_s);
                                    SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                } else {
                                    // If none of the six intent-driven rows is visible either, no
                                    // icon is checked, and firstIndex stays 6 without being saved.
                                    // A stored value outside 0 to 6 matches none of these
                                    // branches, so no icon is checked for it at all.
                                    if (getIntent().getBooleanExtra("isLJ", false)) {
                                        firstIndex = 5;
                                        ivMainsettingDdlj.setImageResource(R.mipmap.check_circle_s);
                                        SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Seven row ids and the save button all go to this one handler, which tells them apart by view
     * id.
     */
    @OnClick({R.id.btn_mainsetting_save, R.id.ll_mainsetting_sy,
            R.id.ll_mainsetting_dd, R.id.ll_mainsetting_bddd,
            R.id.ll_mainsetting_ddlj, R.id.ll_mainsetting_scdd, R.id.ll_mainsetting_ddfj,
            R.id.ll_mainsetting_xckd})
    public void onClick(View view) {
        // Each row case follows the same three steps: clear all check marks, check the clicked
        // row, then set firstIndex to that row's fixed index. The index numbering is not the order
        // of the cases here, for example dd is 2 and bddd is 1.
        switch (view.getId()) {
            case R.id.btn_mainsetting_save:
                // Saving is the only way a user's click choice reaches preferences. Leaving the
                // screen without pressing save keeps whatever initView stored, either the earlier
                // value or the fallback it chose.
                SharedPreferenceUtil.SaveData("firstIndex", firstIndex);
                // The toast tells the user the saved choice only takes effect once the app is
                // closed and opened again. Nothing here pushes the new index to any other screen.
                Toast.makeText(mContext, "保存成功，关闭后重新打开生效", Toast.LENGTH_LONG).show();
                finishActivity();
                break;
            case R.id.ll_mainsetting_sy:
                // The reset has to run before the new icon is set. Otherwise the previously
                // selected row would keep its check mark and two options would look selected.
                initIvs();
                ivMainsettingSy.setImageResource(R.mipmap.check_circle_s);
                firstIndex = 0;
                break;
            case R.id.ll_mainsetting_dd:
                initIvs();
                ivMainsettingDd.setImageResource(R.mipmap.check_circle_s);
                firstIndex = 2;
                break;

            case R.id.ll_mainsetting_bddd:
                initIvs();
                ivMainsettingBddd.setImageResource(R.mipmap.check_circle_s);
                firstIndex = 1;
                break;

            case R.id.ll_mainsetting_ddlj:
                initIvs();
                ivMainsettingDdlj.setImageResource(R.mipmap.check_circle_s);
                firstIndex = 5;
                break;

            case R.id.ll_mainsetting_scdd:
                initIvs();
                ivMainsettingScdd.setImageResource(R.mipmap.check_circle_s);
                firstIndex = 3;
                break;

            case R.id.ll_mainsetting_ddfj:
                initIvs();
                ivMainsettingDdfj.setImageResource(R.mipmap.check_circle_s);
                firstIndex = 4;
                break;

            case R.id.ll_mainsetting_xckd:
                initIvs();
                ivMainsettingXckd.setImageResource(R.mipmap.check_circle_s);
                firstIndex = 6;
                break;

        }
    }

    /**
     * Resets all seven option icons to the unselected image, including those in hidden rows. It is
     * used only by the row click cases, not by initView, which sets just the selected icon and
     * leaves the others as they are.
     */
    private void initIvs() {
        ivMainsettingSy.setImageResource(R.mipmap.check_circle_s_1);
        ivMainsettingBddd.setImageResource(R.mipmap.check_circle_s_1);
        ivMainsettingDd.setImageResource(R.mipmap.check_circle_s_1);
        ivMainsettingScdd.setImageResource(R.mipmap.check_circle_s_1);
        ivMainsettingDdfj.setImageResource(R.mipmap.check_circle_s_1);
        ivMainsettingDdlj.setImageResource(R.mipmap.check_circle_s_1);
        ivMainsettingXckd.setImageResource(R.mipmap.check_circle_s_1);
    }
}
