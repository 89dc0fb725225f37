/*
 * Base MyBatis mapper combining generic single-table operations with operations on lists of ids.
 */
package com.torsatix.common.mapper;

import tk.mybatis.mapper.common.IdsMapper;
import tk.mybatis.mapper.common.Mapper;

public interface WtxBaseMapper<T> extends Mapper<T>, IdsMapper<T> {
}
