#!/usr/bin/env bash
# 在本机安装并启动 StreamingLoad 需要的服务：
#   MariaDB（MySQL，建库建表：src/main/resources/schema.sql 与 TDengine 替身 stubs/tdengine/schema.sql）
#   Redis + Redis 哨兵（主节点名 mymaster）
#   Kafka（单节点 KRaft，broker 取自 Maven Central，类路径由 scripts/kafka/pom.xml 解析）
# 用法：scripts/hosts.sh install | start | stop
# 环境变量：HOSTS_DIR（数据目录）、MYSQL_PORT、REDIS_PORT、SENTINEL_PORT、CLIENT_ID（细分客户库，同 sub.client.id）、
#   KAFKA_PORT（Kafka 监听端口，控制器用 KAFKA_PORT+1）
set -euo pipefail
cd "$(dirname "$0")/.."
HOSTS_DIR=${HOSTS_DIR:-/tmp/streamingload-hosts}
MYSQL_PORT=${MYSQL_PORT:-3306}
REDIS_PORT=${REDIS_PORT:-6379}
SENTINEL_PORT=${SENTINEL_PORT:-26379}
KAFKA_PORT=${KAFKA_PORT:-9092}
CLIENT_ID=${CLIENT_ID:-forklift}
SOCK=$HOSTS_DIR/mysql.sock

install() {
  local need=()
  command -v mariadbd >/dev/null || command -v mysqld >/dev/null || need+=(mariadb-server)
  command -v redis-server >/dev/null || need+=(redis-server)
  command -v redis-sentinel >/dev/null || need+=(redis-sentinel)
  if [ ${#need[@]} -gt 0 ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}"
  fi
}

mysql_root() { mariadb --no-defaults --socket="$SOCK" -uroot "$@"; }

start_mysql() {
  if mysql_root -e 'select 1' >/dev/null 2>&1; then return; fi
  mkdir -p "$HOSTS_DIR"
  if [ ! -d "$HOSTS_DIR/mysql/mysql" ]; then
    mariadb-install-db --no-defaults --datadir="$HOSTS_DIR/mysql" --user="$(id -un)" \
      --auth-root-authentication-method=normal >"$HOSTS_DIR/mysql-install.log" 2>&1
  fi
  (mariadbd --no-defaults --datadir="$HOSTS_DIR/mysql" --socket="$SOCK" --port="$MYSQL_PORT" \
      --bind-address=127.0.0.1 --user="$(id -un)" --pid-file="$HOSTS_DIR/mysql.pid" \
      --log-error="$HOSTS_DIR/mysql.log" --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci &)
  for _ in $(seq 60); do mysql_root -e 'select 1' >/dev/null 2>&1 && break; sleep 1; done
  mysql_root <<SQL
CREATE DATABASE IF NOT EXISTS \`$CLIENT_ID\`;
CREATE USER IF NOT EXISTS 'streamingload'@'127.0.0.1' IDENTIFIED BY 'streamingload';
CREATE USER IF NOT EXISTS 'streamingload'@'localhost' IDENTIFIED BY 'streamingload';
GRANT ALL PRIVILEGES ON *.* TO 'streamingload'@'127.0.0.1';
GRANT ALL PRIVILEGES ON *.* TO 'streamingload'@'localhost';
SQL
  mysql_root "$CLIENT_ID" < src/main/resources/schema.sql
  mysql_root "$CLIENT_ID" < stubs/tdengine/schema.sql
}

start_redis() {
  mkdir -p "$HOSTS_DIR/redis"
  redis-cli -p "$REDIS_PORT" ping >/dev/null 2>&1 || redis-server --port "$REDIS_PORT" --bind 127.0.0.1 \
    --dir "$HOSTS_DIR/redis" --save '' --appendonly no --daemonize yes --logfile "$HOSTS_DIR/redis.log"
  if ! redis-cli -p "$SENTINEL_PORT" ping >/dev/null 2>&1; then
    cat > "$HOSTS_DIR/sentinel.conf" <<CONF
port $SENTINEL_PORT
bind 127.0.0.1
daemonize yes
logfile $HOSTS_DIR/sentinel.log
dir $HOSTS_DIR/redis
sentinel monitor mymaster 127.0.0.1 $REDIS_PORT 1
sentinel down-after-milliseconds mymaster 5000
CONF
    redis-sentinel "$HOSTS_DIR/sentinel.conf"
  fi
  for _ in $(seq 30); do
    redis-cli -p "$SENTINEL_PORT" sentinel get-master-addr-by-name mymaster 2>/dev/null | grep -q . && break; sleep 1
  done
}

start_kafka() {
  (echo > "/dev/tcp/127.0.0.1/$KAFKA_PORT") 2>/dev/null && return
  mkdir -p "$HOSTS_DIR/kafka"
  mvn -B -q -f scripts/kafka/pom.xml dependency:build-classpath -Dmdep.outputFile="$HOSTS_DIR/kafka.classpath"
  cat > "$HOSTS_DIR/kafka.properties" <<CONF
process.roles=broker,controller
node.id=1
controller.quorum.voters=1@127.0.0.1:$((KAFKA_PORT + 1))
listeners=PLAINTEXT://127.0.0.1:$KAFKA_PORT,CONTROLLER://127.0.0.1:$((KAFKA_PORT + 1))
advertised.listeners=PLAINTEXT://127.0.0.1:$KAFKA_PORT
controller.listener.names=CONTROLLER
listener.security.protocol.map=PLAINTEXT:PLAINTEXT,CONTROLLER:PLAINTEXT
log.dirs=$HOSTS_DIR/kafka
offsets.topic.replication.factor=1
transaction.state.log.replication.factor=1
transaction.state.log.min.isr=1
group.initial.rebalance.delay.ms=0
CONF
  local cp; cp=$(cat "$HOSTS_DIR/kafka.classpath")
  java -cp "$cp" kafka.tools.StorageTool format --ignore-formatted -t MkU3OEVBNTcwNTJENDM2Qg \
    -c "$HOSTS_DIR/kafka.properties" >"$HOSTS_DIR/kafka-format.log" 2>&1
  (nohup java -Xmx512m -Dorg.slf4j.simpleLogger.defaultLogLevel=warn -cp "$cp" kafka.Kafka "$HOSTS_DIR/kafka.properties" >"$HOSTS_DIR/kafka.log" 2>&1 &
    echo $! >"$HOSTS_DIR/kafka.pid")
  for _ in $(seq 120); do (echo > "/dev/tcp/127.0.0.1/$KAFKA_PORT") 2>/dev/null && break; sleep 0.5; done
}

stop() {
  [ -f "$HOSTS_DIR/kafka.pid" ] && kill "$(cat "$HOSTS_DIR/kafka.pid")" 2>/dev/null || true
  redis-cli -p "$SENTINEL_PORT" shutdown nosave >/dev/null 2>&1 || true
  redis-cli -p "$REDIS_PORT" shutdown nosave >/dev/null 2>&1 || true
  [ -f "$HOSTS_DIR/mysql.pid" ] && kill "$(cat "$HOSTS_DIR/mysql.pid")" 2>/dev/null || true
}

case "${1:-start}" in
  install) install ;;
  start) install; start_mysql; start_redis; start_kafka ;;
  stop) stop ;;
  *) echo "usage: $0 install|start|stop" >&2; exit 2 ;;
esac
