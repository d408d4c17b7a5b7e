// Stand-in for com.jaydenxiao.common.base.BaseModel (jaydenxiao common library).
package com.jaydenxiao.common.base;

public interface BaseModel {
}
