#!/usr/bin/env bash
# Starts the local backend on a fresh, empty database: PostgreSQL 15 (port 5433, run as the postgres
# user, which it requires) and the Parse Server on http://localhost:1337/parse/.
# "server/start.sh stop" stops both.
set -e
cd "$(dirname "$0")"
PGBIN=/usr/lib/postgresql/15/bin
DATA=/tmp/sgs-postgres
as_postgres() { su postgres -c "$*"; }

if [ -f /tmp/sgs-parse.pid ]; then kill "$(cat /tmp/sgs-parse.pid)" 2>/dev/null || true; rm -f /tmp/sgs-parse.pid; fi
if [ "$1" = stop ]; then
  as_postgres "$PGBIN/pg_ctl -D $DATA stop -m fast" || true
  exit 0
fi
[ -d node_modules ] || npm ci --no-audit --no-fund
if [ ! -f $DATA/PG_VERSION ]; then
  mkdir -p $DATA && chown postgres $DATA
  as_postgres "$PGBIN/initdb -D $DATA -A trust -U postgres" > /dev/null
fi
as_postgres "$PGBIN/pg_ctl -D $DATA status" > /dev/null ||
  as_postgres "$PGBIN/pg_ctl -D $DATA -o '-p 5433 -k /tmp' -l /tmp/sgs-postgres.log -w start" > /dev/null
as_postgres "$PGBIN/dropdb -h /tmp -p 5433 --if-exists sgs && $PGBIN/createdb -h /tmp -p 5433 sgs"
rm -rf files
nohup node index.js > /tmp/sgs-parse.log 2>&1 &
echo $! > /tmp/sgs-parse.pid
for _ in $(seq 60); do
  curl -sf http://localhost:1337/parse/health > /dev/null && exit 0
  sleep 1
done
cat /tmp/sgs-parse.log
exit 1
