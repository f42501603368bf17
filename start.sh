#!/usr/bin/env bash
# Starts the app as a user would, with Robolectric as its host: serves the stub feed on
# 127.0.0.1:8765, launches WordCup2022MainActivity with "data_url" pointing there, prints what
# the home screen shows and saves it as target/home.png, then stops the server.
set -euo pipefail
cd "$(dirname "$0")"
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs/feed >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=WordCup2022Start -Dsurefire.failIfNoSpecifiedTests=false
