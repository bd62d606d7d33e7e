#!/usr/bin/env python3
"""Stand-in for the online music search service that Honey_Mp3MusicApi asks (the real one can't be had).

Serves the audio files of one folder on a port of this machine:
  GET /search?q=TEXT  -> {"results": [{"name", "description", "url"}, ...]} for the files whose
                         names contain TEXT (case-insensitive), sorted by name
  GET /files/NAME     -> the file itself
Usage: python3 music_search_server.py FOLDER [PORT]   (port 8765 by default, 0 for any free one;
the chosen port is printed on the first line).
"""
import json
import os
import sys
from http.server import HTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlparse, parse_qs, quote, unquote

AUDIO = (".mp3", ".m4a", ".wav", ".ogg", ".aac")


class Handler(BaseHTTPRequestHandler):
    folder = "."

    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/search":
            self.search(parse_qs(url.query).get("q", [""])[0].lower())
        elif url.path.startswith("/files/"):
            self.file(unquote(url.path[len("/files/"):]))
        else:
            self.send_error(404)

    def search(self, text):
        host = "http://%s:%d" % self.server.server_address[:2]
        results = []
        for name in sorted(os.listdir(self.folder)):
            path = os.path.join(self.folder, name)
            if name.lower().endswith(AUDIO) and text in name.lower() and os.path.isfile(path):
                results.append({"name": os.path.splitext(name)[0],
                                "description": "%d KB" % max(1, os.path.getsize(path) // 1024),
                                "url": host + "/files/" + quote(name)})
        self.reply(200, "application/json", json.dumps({"results": results}).encode())

    def file(self, name):
        path = os.path.join(self.folder, os.path.basename(name))
        if not os.path.isfile(path):
            self.send_error(404)
            return
        with open(path, "rb") as f:
            self.reply(200, "audio/mpeg", f.read())

    def reply(self, status, kind, body):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    Handler.folder = sys.argv[1]
    server = HTTPServer(("127.0.0.1", int(sys.argv[2]) if len(sys.argv) > 2 else 8765), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
