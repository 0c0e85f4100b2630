// Stand-in for XUpdate's IUpdateParser: turns the version JSON into an UpdateEntity.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity P(String json);
}
