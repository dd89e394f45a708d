/*
 * Wraps a Redis sentinel connection pool in static helpers for strings, hashes, lists, sets,
 * expiry, key-pattern scans and a rolling counter. Every helper borrows a connection through
 * getJedis, which builds the pool lazily, selects the requested logical database and, after
 * failures, rebuilds the pool at most once per ten-minute window. The connection goes back through
 * returnResource or try-with-resources. Sentinels and password sit in static fields that only the
 * constructor fills, so getInstance must run first; until then getJedis returns null. Most helpers
 * log errors and return null, false or an empty result, so a failure looks like an absent or empty
 * value.
 */
package com.zw.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.JedisSentinelPool;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;
import redis.clients.jedis.exceptions.JedisConnectionException;

/**
 * Every field is static, so a second instance adds its sentinels to the shared set and overwrites
 * the shared password instead of getting its own pool settings.
 */
public class RedisClient {

    private static Logger logger = LoggerFactory.getLogger(RedisClient.class);

    private static JdbcTemplate dataSource;

    /**
     * Static, so the last call wins for every instance.
     */
    public static void setMysqlJdbcTemplate(JdbcTemplate dataSource) {
        RedisClient.dataSource = dataSource;
    }

    /**
     * Filled by each constructor call and never cleared; HashSet drops duplicate entries.
     */
    private static Set<String> sentinelSet = new HashSet<>();

    public static RedisClient redisClient;

    private static String password;


    /**
     * 2147473647 is exactly 10000 below Integer.MAX_VALUE, the same margin as DEL_INFOID_MAXNUM;
     * once the counter reaches it, getForwardInfoId deletes the key so INCR restarts from 1.
     */
    private final static  Integer SERIAL_NUMBER_MAX_VALUE = 2147473647;

    /**
     * Counts getForwardInfoId calls in this JVM since the last reset; reaching DEL_INFOID_MAXNUM
     * re-arms DEL_INFOID_FLAG.
     */
    private static Integer DEL_INFO_ID_NUM = 0;

    private final static  Integer DEL_INFOID_MAXNUM = 10000;

    /**
     * While true, the next counter value at or above SERIAL_NUMBER_MAX_VALUE deletes the key;
     * cleared by that delete, so at most one delete happens per 10000 local calls.
     */
    private static boolean DEL_INFOID_FLAG = true;

    /**
     * @Description: constructor
     */
    public RedisClient(String sentinels, String pwd) {

        // Split on commas without trimming, so spaces around a comma stay inside the entries
        // passed to the sentinel pool.
        String[] sentinelArry = sentinels.split(",");
        sentinelSet.addAll(Arrays.asList(sentinelArry));
        // initialPool reads sentinelSet and password, so both must be stored before it runs.
        password = pwd;
        initialPool();
    }

    /**
     * Lazy singleton guarded by the class lock; the arguments are used only on the first call, and
     * later calls get the existing instance unchanged.
     */
    public static synchronized RedisClient getInstance(String sentinels, String password) {

        if (redisClient == null) {
            redisClient = new RedisClient(sentinels, password);
        }
        return redisClient;

    }


    // max active connection number
    private static int MAX_ACTIVE = 200;
    // max number of idle connections
    private static int MAX_IDLE = 50;
    // max block timeout waiting for connection
    private static int MAX_WAIT = 120000;
    private static int TIMEOUT = 100000;
    // whether connections are validated when borrowed from the pool
    private static boolean TEST_ON_BORROW = true;
    /**
     * Null until initialPool succeeds with a non-empty sentinel set; replaced whenever
     * reconnectionRedis runs.
     */
    public static JedisSentinelPool jedisPool = null;

    /**
     * Time of the first getJedis failure since the last successful reconnect; null means no
     * failure window is open.
     */
    private static Long reconnectionStartPoint = null;

    //the interval time of redis reconnection is 10 min.(unit: ms)
    private static final int RECONNECTION_INTERVAL = 1000*60*10;


    /**
     * create connection pool.
     */
    private static void initialPool() {

        try {
            JedisPoolConfig config = new JedisPoolConfig();
            config.setMaxTotal(MAX_ACTIVE);
            config.setMaxIdle(MAX_IDLE);
            config.setMaxWaitMillis(MAX_WAIT);
            config.setTestOnBorrow(TEST_ON_BORROW);
            // With no sentinels the pool stays null and getJedis hands out null.
            if (!sentinelSet.isEmpty()) {
                // Connects through the sentinels to the master they know as "mymaster"; 60000 is
                // the connection and socket timeout in milliseconds.
                jedisPool = new JedisSentinelPool("mymaster",sentinelSet,config,60000,password);

            }

        } catch (Exception e) {

            // Failures are only logged and jedisPool is not assigned here, so getJedis will try
            // again on a later call.
            logger.error("First create JedisPool error : " + e);
        }

    }

    /**
     * Closes the current pool and builds a fresh one from the stored sentinels and password;
     * getJedis calls this once a reconnection interval has passed.
     */
    public static void reconnectionRedis() {
        if (jedisPool != null) {
            jedisPool.close();
        }
        initialPool();
    }


    /**
     * @Description Determine if a key exists.
     */
    public static boolean existsKey(String key, int dbIndex) {

        Jedis jedis = null;
        boolean exist = false;
        try {

            jedis = getJedis(dbIndex);

            // A missing pool yields a null jedis, whose NullPointerException is caught below, so a
            // missing key and an unreachable server both return false.
            exist = jedis.exists(key);


        } catch (Exception ex) {

            logger.error("判断key是否存在方法出错", ex);
        } finally {
            returnResource(jedis);
        }

        return exist;

    }
    /**
     * @Description: get all element of hash by key
     */
    public static Map<String, String> hgetAll(String key, int dbIndex) {

        Jedis jedis = null;
        // Returned as is when the lookup fails, so an error looks like an empty hash;
        // getHashValues returns null instead.
        Map<String, String> values = new HashMap<String, String>();
        try {
            jedis = getJedis(dbIndex);
            values = jedis.hgetAll(key);

        } catch (Exception e) {

            logger.error("hgetAll key error : " + e);

        } finally {
            returnResource(jedis);
        }

        return values;
    }

    /**
     * Initialize Redis Connection Pool
     */

    private synchronized static void poolInit() {
        // Acts only when the field is null; synchronized so concurrent first callers build a
        // single pool. A closed but non-null pool is handled by the reconnection branch in
        // getJedis.
        if (jedisPool == null) {
            initialPool();
        }

    }

    /**
     * Borrows a pooled connection and selects the logical database for every helper, returning
     * null when no pool exists or the borrow fails outside a successful reconnect.
     */
    public static Jedis getJedis(int dbIndex) {
        if (jedisPool == null || jedisPool.isClosed()) {
            poolInit();
        }
        Jedis jedis = null;

        try {
            if (jedisPool != null) {
                jedis = jedisPool.getResource();
                // SELECT runs on every borrow because a pooled connection keeps whatever database
                // its previous user selected.
                jedis.select(dbIndex);
              }

        } catch (Exception e) {
            logger.error("Get jedis error : " + e);

            // The first failure opens the window; later failures inside it only log. Example:
            // failures at 0 and 5 minutes return null, and the first failure at or after 10
            // minutes (600000 ms) rebuilds the pool.
            if (reconnectionStartPoint == null) {
                reconnectionStartPoint = System.currentTimeMillis();
            }
            Long nowTime = System.currentTimeMillis();
            if ((nowTime - reconnectionStartPoint) >= RECONNECTION_INTERVAL) {
                try {
                    reconnectionRedis();
                    jedis = jedisPool.getResource();
                    if (jedis == null) {
                        throw new JedisConnectionException("redis reconnection failed");
                    }
                    jedis.select(dbIndex);
                    // reset reconnectionStartPoint to null
                    reconnectionStartPoint = null;
                    logger.info("Redis重连成功！");
                }catch (Exception e1) {
                    // A failed rebuild restarts the window, so the next attempt waits another full
                    // interval.
                    reconnectionStartPoint = System.currentTimeMillis();

                    logger.error("Redis重连失败！将在" + RECONNECTION_INTERVAL + "ms后再次尝试重连", e1);
                    }
                }
            }
        // Can be null, so every caller either checks it or relies on the resulting exception being
        // caught.
        return jedis;
    }


    /**
     * @Description: close redis instance
     */
    public static void returnResource(Jedis jedis) {

        //close redis connection
        if (jedis != null) {
            // Jedis.close hands a pooled connection back to its pool; null is skipped so finally
            // blocks can call this even when getJedis failed.
            jedis.close();

        }

    }


    public static String buildKey(String user, String tableName, String type) {
        // Only commas in user become underscores; for example ("a,b", "t", "x") gives "a_b_t_x". A
        // null user throws NullPointerException.
        return user.replace(",", "_") + "_" + tableName + "_" + type;

    }

    public static boolean isContainsKey(String key, int dbIndex) {

        Jedis jedis = null;

        try {
            jedis = getJedis(dbIndex);
            // A null connection and a missing key both give false; exceptions are logged and also
            // give false.
            if (null == jedis || !jedis.exists(key)) {
                return false;
            }
            return true;

        } catch (Exception e) {

            logger.error("Set key error : " + e);
        } finally {
            returnResource(jedis);
        }
        return false;

    }

    /**
     * @Description: This method is for storage classes of type String.
     */
    public static void setString(String key, String value, int dbIndex) {

        Jedis jedis = null;

        try {
            jedis = getJedis(dbIndex);

            // Null or empty values are stored as an empty string rather than rejected.
            value = (StringUtils.isNotEmpty(value) ? value : "");

            jedis.set(key, value);

        } catch (Exception e) {

            logger.error("Set key error : " + e);

        } finally {
            returnResource(jedis);
        }

    }


    /**
     * @param map param 第一个参数为redis的key 第二个参数为存到redis里的value。
     * @Description This method is for batch storage of data of type String.
     */
    public static void setString(Map<String, String> map, int dbIndex) {
        if (map == null||map.size()==0) {
            return;
        }
        // One connection serves the whole batch; a null connection fails at pipelined and is only
        // logged.
        try (Jedis jedis = getJedis(dbIndex)) {
            Pipeline pl = jedis.pipelined();
            // Values are not normalized here, unlike the single-key setString, which replaces null
            // with an empty string.
            for (Map.Entry<String, String> entry : map.entrySet()) {

                pl.set(entry.getKey(), entry.getValue());
            }
            // sync flushes every queued SET and reads all replies in one exchange before the
            // connection is returned.
            pl.sync();
        } catch (Exception e) {
            logger.error("批量存储String类型数据异常:{}", e.getMessage(), e);
        }
    }

    /**
     * @Description: This method is for storage classes of type String.
     * This method sets the expiration time for the key. expiration time = key + seconds
     */
    public static void set(String key, int seconds, String value, int dbIndex) {

        Jedis jedis = null;

        try {
            jedis = getJedis(dbIndex);

            value = (StringUtils.isNotEmpty(value) ? value : "");

            // SETEX replaces the value and sets its lifetime in one command; a non-positive
            // seconds value is rejected by Redis, and that error is only logged.
            jedis.setex(key, seconds, value);

        } catch (Exception e) {

            logger.error("Set keyex error : " + e);

        } finally {
            returnResource(jedis);
        }

    }


    public static void set(String key, String value, int dbIndex) {
        // No catch block: unlike the other setters, connection and Redis errors reach the caller,
        // and a null connection throws NullPointerException.
        try(Jedis jedis = getJedis(dbIndex)) {
            value = (StringUtils.isNotEmpty(value) ? value : "");
            jedis.set(key, value);
        }
    }


    public static void setExpire(String key, String value, int expire, int dbIndex) {
        try (Jedis jedis = getJedis(dbIndex)) {
            value = (StringUtils.isNotEmpty(value) ? value : "");
            jedis.setex(key, expire, value);
        } catch (Exception e) {
            // Errors go to standard error through printStackTrace, not to the logger.
            e.printStackTrace();
        }
    }


    public static String get(String key, int dbIndex) {

        Jedis jedis = null;
        String result = null;

        try {

            jedis = getJedis(dbIndex);

            // A missing key, a null connection and an error all return null, so callers cannot
            // tell them apart.
            if (null == jedis || !jedis.exists(key)) {
                return null;
            }

            result = jedis.get(key);

        } catch (Exception e) {

            logger.error("Set key error : " + e);

        } finally {
            returnResource(jedis);
        }
        return result;
    }


    public static Long del(String key, int dbIndex) {

        Jedis jedis = null;
        Long result = null;

        try {

            jedis = getJedis(dbIndex);

            // Returns null rather than 0 when the key is absent; otherwise DEL reports 1.
            if (null == jedis || !jedis.exists(key)) {
                return null;
            }

            result = jedis.del(key);

        } catch (Exception e) {

            logger.error("del key error : " + e);

        } finally {
            returnResource(jedis);
        }
        return result;

    }


    /**
     * Get elements from a List.
     *
     * @param keyIds       ： id list。
     * @param objectKeyId  ： redis hash。<br/>
     * @param start        ： start index
     * @param end          ： end index
     * @param dbIndex      : database index
     */
    public static List lrangeOil(String keyIds, String objectKeyId, long start, long end, int dbIndex) throws Exception {
        // Reads ids from keyIds[start..end] (inclusive; negative indexes count from the tail) and
        // loads the hash objectKeyId + id for each, e.g. prefix "veh:" and id "12" read hash
        // "veh:12".
        List list = new ArrayList();

        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);

            Pipeline pipeline = jedis.pipelined();
            if (null == jedis || !jedis.exists(keyIds.getBytes())) {
                // Null, not an empty list, when the id list does not exist.
                return null;
            }
            List<String> jsonStrList = jedis.lrange(keyIds, start, end);


            // LinkedHashMap keeps the list order, but keyed by id it holds one entry per distinct
            // id, so a repeated id yields a single map at its first position.
            Map<String, Response<Map<String, String>>> responses = new LinkedHashMap<String, Response<Map<String, String>>>();
            for (String key : jsonStrList) {
                String objectKey = objectKeyId + key;
                responses.put(key, pipeline.hgetAll(objectKey));
            }
            // Responses are readable only after sync, which the loop below relies on.
            pipeline.sync();
            for (String key : responses.keySet()) {
                Map<String, String> map = new HashMap<String, String>();
                map = responses.get(key).get();
                // An id whose hash does not exist contributes an empty map.
                list.add(map);
            }

        } catch (Exception e) {

            logger.error("Set key error : " + e);

        } finally {
            returnResource(jedis);
        }
        // After an error the list holds only the maps added before it.
        return list;
    }

    /**
     * push list data to redis list.
     *
     * @param key
     * @param list
     * @param dbIndex
     */
    public static <T> void rpushPipeline(String key, List<T> list, int dbIndex) {

        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            Pipeline pipeline = jedis.pipelined();
            // A null or empty list returns before any command is sent, leaving the key untouched.
            if (pipeline == null || list == null || list.isEmpty()) {
                return;
            }
            for (T s : list) {
                // Each element is serialized with fastjson and appended to the tail in list order,
                // so lrange or llist read them back in the same order.
                String jsonStr = JSON.toJSONString(s);
                pipeline.rpush(key, jsonStr);
            }

            pipeline.sync();
        } catch (Exception e) {
            logger.error("Set key error : " + e);
        } finally {
            returnResource(jedis);
        }

    }

    /**
     * @Description: Fetch all hashes whose keys match the pattern, using a pipeline.
     */
    public static Map<String, Map<String, String>> hGetAll(String pattern, int dbIndex) {

        Map<String, Map<String, String>> values = new HashMap<String, Map<String, String>>();

        try (Jedis jedis = getJedis(dbIndex)) {

            // KEYS lists every matching key in the selected database; one pipeline then fetches
            // all matching hashes in a single exchange.
            Set<String> keys = jedis.keys(pattern);
            Pipeline jedisP = jedis.pipelined();

            Map<String, Response<Map<String, String>>> response = new HashMap<String, Response<Map<String, String>>>();
            for (String key : keys) {

                response.put(key, jedisP.hgetAll(key));
            }
            jedisP.sync();
            // The result is a HashMap, so it keeps no key order.
            handleKeyMapData(response, values);

        } catch (Exception e) {

            logger.error("模糊hGetAll异常！" + e);

        }

        return values;

    }

    /**
     * Must run only after the pipeline is synced, because Response.get fails on unsynced
     * responses; copies each key's hash into info.
     */
    private static void handleKeyMapData(Map<String, Response<Map<String, String>>> response,
                                         Map<String, Map<String, String>> info) {
        for (Map.Entry<String, Response<Map<String, String>>> value : response.entrySet()) {

            info.put(value.getKey(), value.getValue().get());
        }

    }

    /**
     * @Description: Get the length of the list by key
     */
    public static Long getListLen(String key, int dbIndex) {

        Long len = null;
        Jedis jedis = null;

        try {
            jedis = getJedis(dbIndex);

            // Null rather than 0 when the key is absent; LLEN on a non-list key is a Redis type
            // error, which is logged and also gives null.
            if (null == jedis || !jedis.exists(key.getBytes())) {
                return null;
            }

            len = jedis.llen(key);

        } catch (Exception e) {

            logger.error("Set key error : " + e);

        } finally {
            returnResource(jedis);
        }
        return len;

    }

    /**
     * put cache
     *
     * @param map
     */
    public static void setHashFieldPl(Map<String, Map<String, String>> map, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);

            Pipeline pl = jedis.pipelined();
            // A null or empty map sends nothing; each entry becomes one HMSET, which writes the
            // given fields and leaves the hash's other fields in place.
            if (map != null && map.size() > 0) {
                Set<Map.Entry<String, Map<String, String>>> entries = map.entrySet();
                for (Map.Entry<String, Map<String, String>> entry : entries) {
                    pl.hmset(entry.getKey(), entry.getValue());
                }
                pl.sync();
            }
        } catch (Exception e) {
            logger.error("set value encount an error", e);
        } finally {
            returnResource(jedis);
        }

    }

    /**
     * 根据正则匹配批量删除redis
     *
     * @param pattern--keys
     */
    public static void batchDel(String pattern, int dbIndex) {
        Jedis jedis = null;

        try {

            jedis = getJedis(dbIndex);

            if (null != jedis) {
                // Deletes one key at a time with an EXISTS check first, so each matching key costs
                // two round trips; delMore sends its deletes in one pipeline.
                Set<String> set = jedis.keys(pattern);

                Iterator<String> it = set.iterator();
                while (it.hasNext()) {
                    String keyStr = it.next();

                    if (jedis.exists(keyStr)) {
                        jedis.del(keyStr);
                    }

                }
            }

        } catch (Exception e) {

            logger.error("Set key error : " + e);

        } finally {
            returnResource(jedis);
        }
    }

    public static void setExpire(String key, int seconds, int dbIndex) {
        try (Jedis jedis = getJedis(dbIndex)) {
            // EXPIRE on a missing key has no effect, and its reply is ignored.
            jedis.expire(key, seconds);

        } catch (Exception e) {
            logger.error("Set key error : " + e);
        }
    }

    /**
     * Obtain a collection of redis keys that match the pattern.
     *
     * @param pattern
     */
    public static Set<String> getKeysByPattern(String pattern, int dbIndex) {
        Jedis jedis = null;
        Set<String> keys = null;
        try {
            jedis = getJedis(dbIndex);
            // Null on error or when no connection is available; an empty set when nothing matches.
            keys = jedis.keys(pattern);

        } catch (Exception ex) {

            logger.error("get key error : " + ex);
        } finally {
            returnResource(jedis);
        }
        return keys;

    }

    /**
     * @param pattern
     * @Description Batch delete redis based on pattern matching
     */
    public static void delMore(String pattern, int dbIndex) {

        // Keys are read on one borrowed connection and deleted on a second, both in the same
        // database.
        Set<String> set = getKeysByPattern(pattern, dbIndex);
        Jedis jedis = null;

        try {
            jedis = getJedis(dbIndex);

            Pipeline pl = jedis.pipelined();

            Iterator<String> it = set.iterator();
            while (it.hasNext()) {
                String keyStr = it.next();
                pl.del(keyStr);

            }
            // All DELs go out in one exchange; a key removed after the scan simply counts 0.
            pl.sync();

        } catch (Exception e) {

            logger.error("delMore key error : " + e);
        } finally {
            returnResource(jedis);
        }
    }

    /**
     * Parse the values of all keys matching the pattern as JSON.
     *
     * @param pattern
     */
    public static JSONArray getArr(String pattern, int dbIndex) {

        // Values come back in HashMap iteration order, not key order, and each is parsed with
        // JSON.parse into an object, array or scalar.
        JSONArray jsonArray = new JSONArray();

        Set<String> set = getKeysByPattern(pattern, dbIndex);

        Map<String, Response<String>> responseMap = new HashMap<String, Response<String>>();

        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);

            Pipeline pl = jedis.pipelined();
            Iterator<String> it = set.iterator();
            while (it.hasNext()) {

                String keyStr = it.next();

                responseMap.put(keyStr, pl.get(keyStr));
            }

            pl.sync();

            for (String k : responseMap.keySet()) {
                Response<String> stringResponse = responseMap.get(k);

                // A value that is not valid JSON throws, which ends the loop and returns the array
                // filled so far.
                jsonArray.add(JSON.parse(stringResponse.get()));

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            returnResource(jedis);
        }
        return jsonArray;
    }


    /**
     * @param pattern
     * @Description Collect the distinct values of all keys matching the pattern.
     */
    public static List<String> getListString(String pattern, int dbIndex) {

        List<String> list = new LinkedList<String>();
        Jedis jedis = null;

        Set<String> set = getKeysByPattern(pattern, dbIndex);
        // The key set and its iterator are taken before the try block, so a null set from a failed
        // lookup raises NullPointerException in the caller.
        Iterator<String> it = set.iterator();

        try {
            jedis = getJedis(dbIndex);

            Pipeline pl = jedis.pipelined();

            while (it.hasNext()) {
                String keyStr = it.next();
                Response<String> v = pl.get(keyStr);

                // Syncing inside the loop costs one round trip per key, but makes v.get() readable
                // straight away.
                pl.sync();
                // list.contains keeps only the first copy of each value in key-set order; e.g.
                // values "a", "b", "a" give ["a", "b"], and a key deleted after the scan adds null
                // once.
                if (!list.contains(v.get())) {
                    list.add(v.get());

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            returnResource(jedis);
        }
        return list;

    }

    public static String getHashField(String key, String field, int dbIndex) {
        Jedis jedis = null;
        String result = null;
        try {
            jedis = getJedis(dbIndex);
            // Null when the hash or field is absent, with no connection, or on error; hget below
            // behaves the same way.
            result = jedis.hget(key, field);

        } catch (Exception e) {
            logger.error("getHashField key error : " + e);
        } finally {
            returnResource(jedis);
        }
        return result;

    }

    public static Map<String, String> getHashValues(String hashId, int dbIndex) {
        Jedis jedis = null;
        Map<String, String> result = null;
        try {
            jedis = getJedis(dbIndex);
            // Errors return null here, while hgetAll(key, dbIndex) returns an empty map.
            result = jedis.hgetAll(hashId);

        } catch (Exception e) {
            logger.error("getHashValues key error : " + e);
        } finally {
            returnResource(jedis);
        }
        return result;

    }


    public static void setHashField(String key, String field, String value, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            // HSET creates the hash if needed and overwrites an existing field.
            jedis.hset(key, field, value);
        } catch (Exception e) {
            logger.error("setHashField key error : " + e);
        } finally {
            returnResource(jedis);
        }

    }

    public static void lpush(String key, String value, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            // LPUSH adds at the head, so lpush plus lpop gives last-in-first-out order, while
            // rpushPipeline plus lpop gives first-in-first-out.
            jedis.lpush(key, value);
        } catch (Exception e) {
            logger.error("lpush key error : " + e);
        } finally {
            returnResource(jedis);
        }
    }

    public static String lpop(String key, int dbIndex) {
        Jedis jedis = null;
        String result = null;
        try {
            jedis = getJedis(dbIndex);
            // Null when the list is empty or missing, or on error.
            result = jedis.lpop(key);
        } catch (Exception e) {
            logger.error("lpop key error : " + e);
        } finally {
            returnResource(jedis);
        }
        return result;
    }

    public static String hget(String key, String field, int dbIndex) {
        Jedis jedis = null;
        String result = null;
        try {
            jedis = getJedis(dbIndex);
            result = jedis.hget(key, field);
        } catch (Exception e) {
            logger.error("hget key error : " + e);
        } finally {
            returnResource(jedis);
        }
        return result;
    }

    public static void hdel(String key, String field, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            // Removing an absent field or reading from a missing hash is not an error; the count
            // Redis returns is dropped.
            jedis.hdel(key, field);
        } catch (Exception e) {
            logger.error("hdel key error : " + e);
        } finally {
            returnResource(jedis);
        }
    }

    public static List<String> llist(String key, int dbIndex) {
        Jedis jedis = null;
        List<String> result = null;
        try {
            jedis = getJedis(dbIndex);
            // 0 to -1 covers the whole list; a missing key gives an empty list and an error gives
            // null.
            result = jedis.lrange(key, 0L, -1L);
        } catch (Exception e) {
            logger.error("llist key error : " + e);
        } finally {
            returnResource(jedis);
        }
        return result;
    }

    /**
     * Get the remaining time to live of a certain key
     *
     * @param key
     * @param dbIndex
     */
    public static Long getTTL(String key, int dbIndex) {
        Jedis jedis = null;
        Long result = null;
        try {
            jedis = getJedis(dbIndex);
            // Redis returns -2 for a missing key and -1 for a key without expiry; null here means
            // the call failed.
            result = jedis.ttl(key);
        } catch (Exception e) {
            logger.error("getTTL key error : " + e);
        } finally {
            returnResource(jedis);
        }
        return result;
    }

    public static Set<String> getSet(String key, int dbIndex) {
        // Starts empty so that an error returns an empty set rather than null.
        Set<String> set = new HashSet<>();
        try (Jedis jedis = getJedis(dbIndex)) {
            set = jedis.smembers(key);
        } catch (Exception e) {
            logger.error("获取set类型数据异常！" + e);
        }
        return set;
    }

    public static void putTreeCache() {


    }

    /**
     * INCR creates the key at 1 if it is absent, so the sequence starts at 1 and is shared by
     * every client using the same key.
     */
    public static Integer getForwardInfoId(String key, Integer dbIndex) throws Exception {

        Jedis jedis = null;

        try {
            jedis = getJedis(dbIndex);
            if (null == jedis) {
                return null;
            }

            // Math.toIntExact throws ArithmeticException once the counter passes
            // Integer.MAX_VALUE; the catch below turns that into a null result.
            Integer infoId = Math.toIntExact(jedis.incr(key));
            // Counted per JVM in static fields, not in Redis, so each process re-arms its flag on
            // its own schedule of 10000 calls.
            DEL_INFO_ID_NUM += 1;

            if (DEL_INFO_ID_NUM >= DEL_INFOID_MAXNUM) {
                DEL_INFOID_FLAG = true;
            }

             // reset the serial number once it nears the int limit
             if (infoId >= SERIAL_NUMBER_MAX_VALUE && DEL_INFOID_FLAG) {


                 // Example: infoId 2147473647 with the flag set deletes the key, so the next INCR
                 // returns 1, while this call still returns 2147473647. Values above the threshold
                 // that arrive while the flag is down are returned without a reset.
                 DEL_INFOID_FLAG = false;
                 jedis.del(key);
                 DEL_INFO_ID_NUM = 0;
             }
            return infoId;
        } catch (Exception e) {
            logger.error("获取自增流水号异常",e);
            // Errors, including overflow, are logged and reported as null, so callers must handle
            // a missing id.
            return null;
        } finally {
            if (jedis != null) {
                returnResource(jedis);
            }
        }
    }
}
