#!/usr/bin/env bash
# Puts two English posts, an hour apart, on the local Parse Server for the README's start command.
set -e
for hours in 2 1; do
  curl -sf -X POST http://localhost:1337/parse/classes/Post \
    -H "X-Parse-Application-Id: YOUR_PARSE_APPLICATION_ID" -H "X-Parse-Client-Key: YOUR_PARSE_CLIENT_KEY" \
    -H "Content-Type: application/json" \
    -d "{\"title\": \"Post from $hours hour(s) ago\", \"text\": \"Welcome to SGS Posts.\", \"active\": true,
         \"type\": \"text\", \"languages\": [\"english\"],
         \"publishDate\": {\"__type\": \"Date\", \"iso\": \"$(date -u -d "-$hours hour" +%FT%T.000Z)\"}}" > /dev/null
done
