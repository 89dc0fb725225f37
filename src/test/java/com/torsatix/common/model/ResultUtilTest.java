/*
 * Tests ResultUtil's factories, WtxBasePojo.copyToSelf and the FieldDescInfo annotation. success
 * picks the list and total count from the kind of data given. A DataSet gives its rows and its own
 * total, a List is kept with its size, a Set becomes a list, and a single value becomes a one-item
 * list. error gives statusCode 1 and no list.
 */
package com.torsatix.common.model;

import static org.junit.jupiter.api.Assertions.*;

import cn.trasen.BootComm.model.DataSet;
import com.torsatix.common.interfaces.FieldDescInfo;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class ResultUtilTest
{
	public static class Pojo extends WtxBasePojo
	{
		@FieldDescInfo(info = "名称")
		private String name;
		private int age;
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public int getAge() { return age; }
		public void setAge(int age) { this.age = age; }
	}

	@Test
	void successOverEachKindOfData()
	{
		// The DataSet's total of 42 is taken over although only two rows are present, as for one
		// page of a larger result.
		Result page = ResultUtil.success("ok", new DataSet(Arrays.asList("a", "b"), 42));
		assertTrue(page.isSuccess());
		assertEquals(Arrays.asList("a", "b"), page.getList());
		assertEquals(42, page.getTotalCount());

		List<String> list = Arrays.asList("x", "y", "z");
		Result fromList = ResultUtil.success(list);
		// assertSame shows the List itself is stored, not a copy.
		assertSame(list, fromList.getList());
		assertEquals(3, fromList.getTotalCount());
		assertEquals("成功", fromList.getMessage());

		Result fromSet = ResultUtil.success(new LinkedHashSet<>(list));
		assertEquals(list, fromSet.getList());
		assertEquals(3, fromSet.getTotalCount());

		Result single = ResultUtil.success(7);
		assertEquals(Arrays.asList(7), single.getList());
		assertEquals(1, single.getTotalCount());
		assertEquals(0, single.getStatusCode());
	}

	@Test
	void errorHasStatusCodeOne()
	{
		Result error = ResultUtil.error("bad", "ignored");
		assertFalse(error.isSuccess());
		assertEquals(1, error.getStatusCode());
		assertEquals("bad", error.getMessage());
		assertNull(error.getList());
		// The null list is left out of the JSON, and the keys come out in alphabetical order.
		assertEquals("{\"message\":\"bad\",\"statusCode\":1,\"success\":false,\"totalCount\":0}", error.toString());
	}

	@Test
	void copyToSelfCopiesMatchingPropertiesAndIgnoresNull()
	{
		Pojo source = new Pojo();
		source.setName("Ann");
		source.setAge(30);
		Pojo target = new Pojo();
		// copyToSelf returns the target itself, and a later null source leaves the copied values
		// unchanged.
		assertSame(target, target.copyToSelf(source));
		assertEquals("Ann", target.getName());
		assertEquals(30, target.getAge());
		target.copyToSelf(null);
		assertEquals("Ann", target.getName());
	}

	@Test
	void fieldDescInfoIsReadableAtRunTime() throws Exception
	{
		assertEquals("名称", Pojo.class.getDeclaredField("name").getAnnotation(FieldDescInfo.class).info());
	}
}
