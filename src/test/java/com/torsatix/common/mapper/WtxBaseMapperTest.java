/*
 * Exercises WtxBaseMapper on an in-memory H2 database through plain MyBatis with tk.mybatis's
 * Configuration, without Spring. Item maps to the table item with id as its key. The test creates
 * the table, registers ItemMapper and runs every step in one autocommitted session: insert, read,
 * update, then select and delete by a comma-separated id string.
 */
package com.torsatix.common.mapper;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;

import javax.persistence.Id;
import javax.persistence.Table;

import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;
import tk.mybatis.mapper.entity.Config;
import tk.mybatis.mapper.session.Configuration;

class WtxBaseMapperTest {

    @Table(name = "item")
    public static class Item {
        @Id
        private Long id;
        private String name;
        public Long getId() { return id; }
        public void setId(Long id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    public interface ItemMapper extends WtxBaseMapper<Item> {
    }

    private static Item item(long id, String name) {
        Item item = new Item();
        item.setId(id);
        item.setName(name);
        return item;
    }

    @Test
    void crudAndIds() throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after this connection closes,
        // so the MyBatis session later sees the table.
        dataSource.setURL("jdbc:h2:mem:mapper;DB_CLOSE_DELAY=-1");
        try (Connection connection = dataSource.getConnection()) {
            connection.createStatement().execute("create table item (id bigint primary key, name varchar(50))");
        }
        Configuration configuration = new Configuration();
        // The tk.mybatis Config must be set before addMapper, which builds the statements for the
        // inherited generic methods.
        configuration.setConfig(new Config());
        configuration.setEnvironment(new Environment("test", new JdbcTransactionFactory(), dataSource));
        configuration.addMapper(ItemMapper.class);
        // openSession(true) commits each statement on its own, so no explicit commit is needed.
        try (SqlSession session = new SqlSessionFactoryBuilder().build(configuration).openSession(true)) {
            ItemMapper mapper = session.getMapper(ItemMapper.class);
            assertEquals(1, mapper.insert(item(1, "a")));
            assertEquals(1, mapper.insert(item(2, "b")));
            assertEquals("a", mapper.selectByPrimaryKey(1L).getName());
            mapper.updateByPrimaryKey(item(1, "c"));
            assertEquals("c", mapper.selectByPrimaryKey(1L).getName());
            // Both rows match the ids 1 and 2, so both calls count 2 rows.
            assertEquals(2, mapper.selectByIds("1,2").size());
            assertEquals(2, mapper.deleteByIds("1,2"));
            assertEquals(0, mapper.selectAll().size());
        }
    }
}
